#!/bin/bash
# Grid server: GemFire's own ServerLauncher with stubs/grid.xml, files under target/grid.
# grid.sh start | stop | COMMAND... (start, run COMMAND, stop)
cd "$(dirname "$0")/.." || exit 1
D=target/grid
start() {
	mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/cp.txt || exit 1
	mkdir -p $D
	CP=$PWD/target/classes:$(cat target/cp.txt) X=$PWD/stubs/grid.xml
	(cd $D && exec java -cp $CP -Dgemfire.mcast-port=0 -Dgemfire.locators= -Dgemfire.bind-address=127.0.0.1 \
		-Dgemfire.cache-xml-file=$X com.gemstone.gemfire.distributed.ServerLauncher start grid --disable-default-server >out.log 2>&1) &
	echo $! >$D/pid
	for i in $(seq 90); do (echo >/dev/tcp/127.0.0.1/40404) 2>/dev/null && return; kill -0 $(cat $D/pid) 2>/dev/null || break; sleep 1; done
	tail -20 $D/out.log; exit 1
}
stop() { P=$(cat $D/pid); kill $P && while kill -0 $P 2>/dev/null; do sleep 1; done; }
case "$1" in start) start ;; stop) stop ;; *) start; "$@"; r=$?; stop; exit $r ;; esac
