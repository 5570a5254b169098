package com.jnj.adf.curation;

import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.grid.utils.LogUtil;

import java.io.ByteArrayInputStream;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import org.kie.api.io.ResourceType;
import org.kie.api.runtime.KieSession;
import org.kie.api.runtime.rule.EntryPoint;
import org.kie.internal.utils.KieHelper;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the platform's curation driver. A definition: {@code <curation main="/a/b"><region path="/a/b" fk="c1,c2"/></curation>}.
 * A run inserts each row of each region into the entry point named by its path; the rules write through the global adf.
 */
public class CurationDriver{
	private static final CurationDriver instance=new CurationDriver();
	public static CurationDriver getInstance(){
		return instance;
	}
	public CurationContext loadDefinition(String xml,byte[] bytes){
		try{
			Element root=DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(bytes!=null?bytes:CurationUtils.resource(xml))).getDocumentElement();
			CurationContext ctx=new CurationContext();
			ctx.mainPath=root.getAttribute("main");
			NodeList list=root.getElementsByTagName("region");
			for(int i=0;i<list.getLength();i++){
				Element e=(Element)list.item(i);
				CurationContext.RegionDefine def=new CurationContext.RegionDefine();
				def.path=e.getAttribute("path");
				def.fk=e.hasAttribute("fk")?e.getAttribute("fk").split(","):null;
				ctx.defines.add(def);
			}
			return ctx;
		}catch(Exception e){
			throw new IllegalArgumentException("Cannot load definition "+xml,e);
		}
	}
	public void run(CurationContext ctx,String drl,Set<String> shuffled){
		KieSession session=new KieHelper().addContent(drl,ResourceType.DRL).build().newKieSession();
		try{
			session.setGlobal("adf",new ADFService(null));
			ctx.regionDefineIterator().forEachRemaining(def->{
				EntryPoint ep=session.getEntryPoint(def.path);
				if(ep!=null)(shuffled.contains(def.path)?WanShuffleUtils.cachedRows(def.path):new ADFService(def.path).rows()).forEach(ep::insert);
			});
			LogUtil.getCoreLog().info("Curation of {} fired {} rules",ctx.mainPath,session.fireAllRules());
		}finally{
			session.dispose();
		}
	}
}
