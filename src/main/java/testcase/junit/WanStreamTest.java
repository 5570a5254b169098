/*
 * Integration test that generates rows in a grid region and shuffles them by the foreign-key
 * columns v2 and v3 into a computing cache under one shuffle key. It then reads the rows back by
 * foreign key in batches and checks the counts. prepareData builds totalSamples rows, records
 * every distinct foreign key in fkeys, and hands batches to writeToRegion, which sends them in
 * chunks. testClientCache clears the cache under the shuffle key before and after, and asserts
 * both sizes are zero each time.
 */
package testcase.junit;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.execute.ResultCollector;
import com.gemstone.gemfire.pdx.PdxInstance;
import com.jnj.adf.IBizExt;
import com.jnj.adf.PathUtil;
import com.jnj.adf.client.api.ADFService;
import com.jnj.adf.client.api.JsonObject;
import com.jnj.adf.connector.adf.client.ComputingStreamResultCollector;
import com.jnj.adf.connector.adf.client.IWanDataStreamService;
import com.jnj.adf.connector.adf.client.WanStreamResultCollector;
import com.jnj.adf.connector.adf.function.PdxKValue;
import com.jnj.adf.connector.adf.function.RegionMetaData;
import com.jnj.adf.connector.adf.function.WanShuffleParam;
import com.jnj.adf.connector.adf.function.WriteChunk;
import com.jnj.adf.cucumber.utils.TestUtil;
import com.jnj.adf.curation.Counter;
import com.jnj.adf.curation.CurationContext;
import com.jnj.adf.curation.CurationUtils;
import com.jnj.adf.curation.WanShuffleUtils;
import com.jnj.adf.curation.actors.rdd.RegionPartition;
import com.jnj.adf.curation.jmx.JmxManager;
import com.jnj.adf.grid.client.api.support.ADFServiceContext;
import com.jnj.adf.grid.connector2.GridUtils;
import com.jnj.adf.grid.manager.RegionHelper;
import com.jnj.adf.grid.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import org.apache.commons.lang3.RandomUtils;
import org.apache.logging.log4j.Level;
import org.junit.Assert;
import org.junit.Test;

public class WanStreamTest extends JunitTestBase {
	/**
	 * These are fields, not locals, because the lambda at the fetch loop adds to them, and a
	 * lambda may only capture effectively final locals.
	 */
	int totalSize;
	int totalBytes;

	@Test
	 public void testClientCache() {
		ADFService adf = TestUtil.connect();
		GridUtils.processExtraNaming();
		JmxManager.startJMX(1890, 1891);
		RegionMetaData meta = CurationUtils.getRegionMetaData("/_compute_routing");
		IWanDataStreamService srv = IBizExt.lookup(IWanDataStreamService.class);

		String path = "/test/wan/test01";
		String gridId = dataGridIds.get(0);
		// Deleting, recreating and emptying the path means the row counts checked later come only
		// from prepareData.
		PathUtil.deletePath(path);
		PathUtil.createPath(gridId, path, "disk001");
		GridUtils.addLocalPath(gridId, path);
		adf.onPath(path).removeAll();
		Region r = RegionHelper.getRegion(path);

		prepareData(path);
		Set s = r.keySetOnServer();
		LogUtil.getCoreLog().info("Region data:{}", s.size());
		CurationContext.WanShuffleStatus stat = new CurationContext.WanShuffleStatus();
		String columns = "v1,v2,v3,v4,v5,v6";
		WanShuffleParam param = new WanShuffleParam();
		param.fkColumns = new String[] {"v2", "v3"};
		param.columns = columns.split(",");
		param.chunkSize = 4096;

		WanStreamResultCollector collector = new WanStreamResultCollector(path, stat);
		String skey = "shufleKey-1";
		// The cache under skey is cleared first, so the zero-size asserts hold and the later sizes
		// count only this run's shuffle.
		int clearSize = WanShuffleUtils.clear(skey);
		LogUtil.getCoreLog().info("Computing cache cleared on path:{} size:{}", path, clearSize);

		int afterClearDs = WanShuffleUtils.getDataSize(skey);
		int afterClearIs = WanShuffleUtils.getIndexSize(skey);
		Assert.assertEquals(afterClearDs, 0);
		Assert.assertEquals(afterClearIs, 0);

		List<Object> bucketIds = new ArrayList<>();

		LogUtil.modifyLevel(LogUtil.getCoreLog(), Level.DEBUG);

		RegionMetaData metaSrc = CurationUtils.getRegionMetaData(path);
		List<RegionPartition> list = CurationUtils.doPartitionPerServer(metaSrc, 3, 3);

		// The counters are atomic because the parallel stream below adds to them from several
		// threads.
		AtomicInteger rows = new AtomicInteger();
		AtomicInteger bytes = new AtomicInteger();

		for (RegionPartition partition : list) {
			Consumer<WanStreamResultCollector> consumer = WanShuffleUtils.defaultConsumer(skey, path, meta.getBucketToServer(), 200, meta.getTotalBuckets(), stat);
			partition.bucketIdsPerServer.parallelStream().forEach(bucketIds1 -> {
				WanStreamResultCollector coll = WanShuffleUtils.wanDataShuffle(path, bucketIds1, param, consumer, stat);
				rows.addAndGet(coll.receivedRows);
				bytes.addAndGet(coll.getReceivedBytes());
			});
			LogUtil.getCoreLog().info("Finish wan shuffle on path:{} count:{} bytes:{}", path, rows.get(), bytes.get());
			int dataSize0 = WanShuffleUtils.getDataSize(skey);
			int indexSize0 = WanShuffleUtils.getIndexSize(skey);
			LogUtil.getCoreLog().info("PartitionId:{} cache for path:{} dataSize:{} indexSize:{}", partition.partitionId, path, dataSize0, indexSize0);
		}

		LogUtil.modifyLevel(LogUtil.getCoreLog(), Level.INFO);
		// Each row is shipped once across all partitions, so the summed received rows must equal
		// totalSamples.
		Assert.assertEquals(rows.get(), totalSamples);
		int dataSize = WanShuffleUtils.getDataSize(skey);
		int indexSize = WanShuffleUtils.getIndexSize(skey);

		LogUtil.getCoreLog().info("Computing cache for path:{} dataSize:{} indexSize:{}", path, dataSize, indexSize);
		Assert.assertEquals(dataSize, totalSamples);
		// The index holds one entry per distinct v2/v3 combination, the same set prepareData
		// collects in fkeys.
		Assert.assertEquals(indexSize, fkeys.size());


		List<PdxKValue<String, PdxInstance>> pdxList = new ArrayList<>();
		Consumer<ResultCollector> cConsumer = new Consumer<ResultCollector>() {
			@Override
			public void accept(ResultCollector computingStreamResultCollector) {
				// The raw result is cast to an iterator of key/value pairs.
				Iterator<PdxKValue<String, PdxInstance>> it = (Iterator<PdxKValue<String, PdxInstance>>) computingStreamResultCollector.getResult();
				while (it.hasNext()) {
					PdxKValue<String, PdxInstance> pdx = it.next();
					// a null element ends the stream
					if (pdx == null)
						return;
					pdxList.add(pdx);
				}
			}
		};

		int batchSize = 200;
		Set<String> subSet = new HashSet<>();
		fkeys.stream().forEach(fkey -> {
			subSet.add(fkey);
			// The flush happens when the set exceeds batchSize, so each request carries 201 keys;
			// clearing afterwards starts the next batch.
			if (subSet.size() > batchSize) {
				ComputingStreamResultCollector collector1 = WanShuffleUtils.getSubRegionDataByFK(skey, param, subSet, cConsumer);
				subSet.clear();
				LogUtil.getCoreLog().info("Fetched row:{} bytes:{}", collector1.getReceivedRows(), collector1.getReceivedBytes());
				totalSize += collector1.getReceivedRows();
				totalBytes += collector1.getReceivedBytes();
			}
		});
		// Sends the leftover keys, at most 200, that never crossed the threshold.
		if (subSet.size() > 0) {
			ComputingStreamResultCollector collector1 = WanShuffleUtils.getSubRegionDataByFK(skey, param, subSet, cConsumer);
			subSet.clear();
			LogUtil.getCoreLog().info("Fetched row:{} bytes:{}", collector1.getReceivedRows(), collector1.getReceivedBytes());
			totalSize += collector1.getReceivedRows();
			totalBytes += collector1.getReceivedBytes();
		}
		LogUtil.getCoreLog().info("Fetch all data by fk:{} totalSize:{}, totalBytes:{}", pdxList.size(), totalSize, totalBytes);
		// Every row belongs to exactly one foreign key, so fetching all keys must return
		// totalSamples rows.
		Assert.assertEquals(totalSize, totalSamples);

		clearSize = WanShuffleUtils.clear(skey);
		LogUtil.getCoreLog().info("Computing cache cleared on path:{} size:{}", path, clearSize);

		afterClearDs = WanShuffleUtils.getDataSize(skey);
		afterClearIs = WanShuffleUtils.getIndexSize(skey);
		Assert.assertEquals(afterClearDs, 0);
		Assert.assertEquals(afterClearIs, 0);
	}

	class Aint {
		int count;
	}

	/**
	 * Names are deterministic, not random: randomNames("fk", 3) yields fk-0, fk-1, fk-2.
	 */
	static List<String> randomNames(String prefix, int count) {
		List<String> list = new ArrayList<>();
		for (int i = 0; i < count; i++) {
			list.add(prefix + "-" + i);
		}
		return list;
	}

	/**
	 * fk1 and fk2 are the counts of distinct v2 and v3 values, so at most 10 × 50 = 500 distinct
	 * foreign keys can occur.
	 */
	static int fk1 = 10;
	static int fk2 = 50;
	static int totalSamples = 2397;
	static int dumpTopN = 20;
	static Map<String, JsonObject> testDataSet = new HashMap<>();
	static Set<String> fkeys = new HashSet<>();

	public void writeToRegion(Region r, Map<String, JsonObject> dataset) {
		Map<String, JsonObject> batch = new HashMap<>();
		Counter counter = new Counter();
		String gridId = GridUtils.getGridIdByPath(r.getFullPath());
		ADFServiceContext.setValue(ADFServiceContext.Keys.GRID, gridId);
		WriteChunk chunk = new WriteChunk();
		dataset.entrySet().forEach(e -> {
			// Column names are taken from each row's map and reset on the chunk for every row, so
			// all rows are expected to share one key set.
			String columns[] = e.getValue().toMap().keySet().toArray(new String[0]);
			chunk.setColumns(columns);
			chunk.addRow(new PdxKValue(e.getKey(), e.getValue().toMap().values().toArray()));
			// A chunk is written once it holds more than 200 rows, giving chunks of 201, and is
			// reset for reuse.
			if (chunk.getkValueList().size() > 200) {
				CurationUtils.writeDataChunk(r.getFullPath(), null, chunk);
				chunk.reset();
			}
			counter.intCount++;
			// Logs progress every 5000 rows.
			if (counter.intCount % 5000 == 0) {
				LogUtil.getCoreLog().info("Put size {}", counter.intCount);
			}
		});
		// Writes the last partial chunk, if any rows remain.
		if (chunk.getkValueList().size() > 0) {
			CurationUtils.writeDataChunk(r.getFullPath(), null, chunk);
		}
	}

	public void prepareData(String path) {
		int totalCount = 0;
		testDataSet = new HashMap<>();
		List<String> compName = randomNames("fk", fk1);
		List<String> soName = randomNames("fk2", fk2);
		JsonObject some = null;
		int batchSize = 1000;
		Region r = RegionHelper.getRegion(path);
		for (int i = 0; i < totalSamples; i++) {
			JsonObject js = JsonObject.create();
			js.append("pk", "k-" + i);
			JsonObject v = JsonObject.create();
			v.append(js);
			v.append("v1", "v1" + i);
			// RandomUtils.nextInt excludes its upper bound, so v2 picks fk-0 through fk-9.
			v.append("v2", compName.get(RandomUtils.nextInt(0, fk1)));
			v.append("v3", soName.get(RandomUtils.nextInt(0, fk2)));
			v.append("v4", "v4" + i);
			v.append("v5", "v5" + i);
			v.append("v6", "" + RandomUtils.nextInt(10, 1000));

			// The map key is the JSON text of the pk object, used as the row key when writing.
			testDataSet.put(js.toJson(), v);

			// Flushes every 1000 rows: with 2397 samples, two flushes of 1000 happen here and the
			// remaining 397 rows are written after the loop.
			if (testDataSet.size() % batchSize == 0) {
				LogUtil.getCoreLog().info("Prepare data total:{}", i);
				writeToRegion(r, testDataSet);
				totalCount += testDataSet.size();
				testDataSet.clear();
			}

			// The foreign key uses the same columns as param.fkColumns, so fkeys.size() matches
			// the index size asserted in the test.
			String fkey = WanShuffleUtils.pdxToFK(v.toMap(), new String[] {"v2", "v3"});
			fkeys.add(fkey);
			some = v;
		}
		if (testDataSet.size() > 0) {
			writeToRegion(r, testDataSet);
			totalCount+=testDataSet.size();
		}
		// The header comes from the last generated row, and it throws if totalSamples is zero
		// because some stays null.
		Set<String> columns = some.toMap().keySet();
		columns.forEach(key -> System.out.print(key + "\t"));
		System.out.println("");
		// testDataSet now holds only the last unflushed batch (397 rows here), so the dump shows
		// up to dumpTopN of those; it is empty if totalSamples is a multiple of 1000.
		testDataSet.entrySet().stream().limit(dumpTopN).forEach(e -> print(columns, e.getValue().toMap()));
		System.out.println("");
		LogUtil.getCoreLog().info("Generate data ,count:{} fkeys:{}", totalCount, fkeys.size());
	}

	/**
	 * Prints values in the order of keys, tab-separated; a key missing from the map appends
	 * "null".
	 */
	static void print(Set<String> keys, Map m) {
		StringBuilder st = new StringBuilder();
		keys.forEach(k -> st.append(m.get(k)).append("\t"));
		System.out.println(st.toString());
	}
}
