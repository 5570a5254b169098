package com.jnj.adf.cucumber.lang;

import com.jnj.adf.CurationLauncher;
import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.curation.CurationUtils;

import cucumber.api.java.en.Given;
import cucumber.api.java.en.When;
import io.cucumber.datatable.DataTable;

import java.util.*;
import java.util.stream.Collectors;

import org.junit.Assert;

/** Stand-in for the platform's step language. Before the run "path has rows" puts them in (first column the key), after it checks that the path holds exactly them. */
public class CurationSteps{
	private boolean ran;
	@Given("path {string} has rows:")
	public void pathHasRows(String path,DataTable table){
		ADFService adf=TestUtil.connect().onPath(path);
		if(ran){
			Assert.assertEquals(path,sorted(table.asMaps()),sorted(adf.rows()));
			return;
		}
		adf.removeAll();
		table.asMaps().forEach(row->{
			JsonObject key=JsonObject.create(),value=JsonObject.create();
			row.forEach((c,v)->(c.equals(table.row(0).get(0))?key:value).append(c,v));
			adf.put(key.toJson(),value.toJson());
		});
	}
	@When("^curation \"([^\"]*)\" runs with \"([^\"]*)\"( using wan shuffle)?$")
	public void curationRuns(String xml,String drl,String wanShuffle){
		String[] args={"-xml",xml,"-drl",drl};
		CurationLauncher.LauncherParam param=new CurationLauncher.LauncherParam();
		CurationUtils.parseCommandLine(args,param);
		CurationLauncher launcher=new CurationLauncher();
		launcher.optimizeCurationPlan(param,wanShuffle!=null);
		launcher.run(args);
		ran=true;
	}
	private static List<String> sorted(List<? extends Map<String,?>> rows){
		return rows.stream().map(r->new TreeMap<>(r).toString()).sorted().collect(Collectors.toList());
	}
}
