#!/usr/bin/env bash
# Developer aid: compiles the Kotlin files (all, or all but those named in KT_SKIP) with every Java file
# as source, then javac over every Java file against that output, and prints javac's errors: the real
# error list of the whole tree, Kotlin classes included. Needs what build/check.sh needs.
cd "$(dirname "$0")/.." || exit 1
M2=~/.m2/repository
KC=$(ls $M2/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.4.21/*.jar $M2/org/jetbrains/kotlin/kotlin-stdlib/2.4.21/*.jar \
  $M2/org/jetbrains/kotlin/kotlin-script-runtime/2.4.21/*.jar $M2/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.4.21/*.jar \
  $M2/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar $M2/org/jetbrains/intellij/deps/trove4j/*/*.jar \
  $M2/org/jetbrains/annotations/13.0/*.jar $M2/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8*/*.jar | tr '\n' ':')
CP="target/classes:$(cat target/cp.txt)"
kts=$(find src/main/java -name '*.kt' | grep -v -f build/library-copies.txt | grep -v -x -F -e "${KT_SKIP:-none}" $(for k in $KT_SKIP; do echo -e "-e $k"; done))
rm -rf target/fullcheck; mkdir -p target/fullcheck/kotlin
java -cp "$KC" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -jvm-target 17 -cp "$CP" -d target/fullcheck/kotlin \
  -Xjava-source-roots=src/main/java,stubs,target/generated-sources/r $kts 2>&1 | grep -E "error:" | sed 's/^/KOTLIN: /'
javac -proc:none -implicit:none -nowarn -XDshould-stop.ifError=FLOW -Xmaxerrs 100000 -d target/fullcheck/java \
  -cp "target/fullcheck/kotlin:$CP" -sourcepath "src/main/java:stubs:target/generated-sources/r" \
  $(find src/main/java stubs -name '*.java' | grep -v -f build/library-copies.txt) 2>&1 | grep -v '^Note:'
