#!/usr/bin/env bash
# Developer aid: type-checks source files against the build's classpath without writing classes.
# Usage: build/check.sh [FILE_OR_DIR ...]   (default: all of src/main/java and stubs)
# Needs one `mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt
# -Dmdep.includeScope=compile` first. Prints javac's errors.
cd "$(dirname "$0")/.." || exit 1
args=("$@"); [ ${#args[@]} -eq 0 ] && args=(src/main/java stubs)
files=$(find "${args[@]}" -name '*.java' 2>/dev/null | grep -v -f build/library-copies.txt)
cp="target/classes:$(cat target/cp.txt)"
javac -proc:none -implicit:none -nowarn -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -d target/check-out -cp "$cp" \
  -sourcepath "src/main/java:stubs:target/generated-sources/r" $files 2>&1 | grep -v '^Note:'
