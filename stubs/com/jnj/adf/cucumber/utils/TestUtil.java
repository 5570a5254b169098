package com.jnj.adf.cucumber.utils;

import com.jnj.adf.PathUtil;
import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.curation.CurationContext;
import com.jnj.adf.curation.CurationDriver;
import com.jnj.adf.grid.manager.RegionHelper;

import java.util.List;

/** Stand-in for the platform's test utilities. */
public class TestUtil{
	public static ADFService connect(){
		RegionHelper.cache();
		return new ADFService(null);
	}
	public static CurationContext preparePaths(String xml,List<String> gridIds){
		CurationContext ctx=CurationDriver.getInstance().loadDefinition(xml,null);
		ctx.regionDefineIterator().forEachRemaining(def->gridIds.forEach(g->PathUtil.createPath(g,def.path,null)));
		return ctx;
	}
}
