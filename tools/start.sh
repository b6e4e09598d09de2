#!/usr/bin/env bash
# The start command: builds the app, starts the two stand-in servers (stubs/) on loopback unless
# they already run, and runs the app in Robolectric (src/test/java/com/obletix/StartApp.java).
# Key names (UP, DOWN, LEFT, RIGHT, DPAD_CENTER, ENTER, BACK, MENU), long:NAME or text:WORDS on
# standard input, one a line; the screen is printed after each. Screenshots go to target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -ntp -q test-compile -Dbuild.dir="$PWD/target" </dev/null 2>&1 | grep -v caution || true
mvn -B -ntp -q dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test </dev/null >/dev/null
pids=()
trap '[ ${#pids[@]} -gt 0 ] && kill "${pids[@]}" 2>/dev/null || true' EXIT
for stub in AccountServerStub XtreamProviderStub; do
  [ -f stubs/$stub.java ] || continue
  java stubs/$stub.java >target/$stub.log 2>&1 &
  pids+=($!)
done
sleep 2
java -Drobolectric.usePreinstrumentedJars=false \
  -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" com.obletix.StartApp
