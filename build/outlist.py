#!/usr/bin/env python3
"""Developer aid: finds which files of src/main/java compile together, as Maven compiles them (kotlinc
reading the Java files in the build as sources, then javac), and writes the rest into pom.xml: the
javac out-list between the OUT-OF-BUILD markers and the Kotlin files in the build between the
KOTLIN-IN markers. Library copies that GUIDE allows to stay out are always out. Needs target/classes
(AAR classes), target/cp.txt and the generated R (mvn generate-sources dependency:build-classpath).

Usage: build/outlist.py [FILE_KEPT_OUT ...]"""
import glob, os, re, shutil, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
lib = [l.strip() for l in open('build/library-copies.txt') if l.strip()]
forced = set(sys.argv[1:])
allfiles = sorted(os.path.join(dp, f) for dp, dn, fn in os.walk('src/main/java') for f in fn
                  if f.endswith('.java') or f.endswith('.kt'))
def usable(p):
    return not any(p.startswith(l) for l in lib) and p not in forced and '.2.' not in os.path.basename(p)
java = [p for p in allfiles if p.endswith('.java') and usable(p)]
kt = [p for p in allfiles if p.endswith('.kt') and usable(p)]
stubs = sorted(glob.glob('stubs/**/*.java', recursive=True))
gen = sorted(glob.glob('target/generated-sources/r/**/*.java', recursive=True))
cp = 'target/classes:' + open('target/cp.txt').read().strip()
m2 = os.path.expanduser('~/.m2/repository/')
kver = re.search(r'<kotlin.version>(.*?)</kotlin.version>', open('pom.xml').read()).group(1)
kotlinc = ':'.join(glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar' % kver)
                   + glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-stdlib/%s/*.jar' % kver)
                   + glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar' % kver)
                   + glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar' % kver)
                   + glob.glob(m2 + 'org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')
                   + glob.glob(m2 + 'org/jetbrains/intellij/deps/trove4j/*/*.jar')
                   + glob.glob(m2 + 'org/jetbrains/annotations/13.0/*.jar')
                   + glob.glob(m2 + 'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8*/*.jar'))
tree, kout, jout = 'target/outlist/src', 'target/outlist/kotlin', 'target/outlist/java'
def kotlin_pass(java, kt):
    shutil.rmtree(tree, ignore_errors=True); shutil.rmtree(kout, ignore_errors=True)
    for p in java:
        d = os.path.join(tree, os.path.relpath(p, 'src/main/java'))
        os.makedirs(os.path.dirname(d), exist_ok=True)
        os.symlink(os.path.abspath(p), d)
    if not kt:
        return set()
    r = subprocess.run(['java', '-cp', kotlinc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                        '-jvm-target', '17', '-cp', cp, '-d', kout,
                        '-Xjava-source-roots=%s,stubs,target/generated-sources/r' % tree] + kt,
                       capture_output=True, text=True)
    bad = set(os.path.relpath(m.group(1)) for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+:\d+:? error', r.stderr, re.M))
    if r.returncode != 0 and not bad:
        print(r.stderr[-3000:]); sys.exit(1)
    return bad
def javac_pass(java):
    shutil.rmtree(jout, ignore_errors=True)
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-d', jout,
                        '-cp', kout + ':' + cp, '-sourcepath', 'target/no-sourcepath'] + java + stubs + gen,
                       capture_output=True, text=True)
    if r.returncode == 0:
        return set()
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    if not bad or bad & (set(stubs) | set(gen)):
        print('errors outside src/main/java:'); print(r.stderr[:5000]); sys.exit(1)
    return bad
while True:
    bad = kotlin_pass(java, kt)
    while bad:
        kt = [p for p in kt if p not in bad]
        print('kotlin: removed', len(bad), 'remaining', len(kt))
        bad = kotlin_pass(java, kt)
    removed = False
    bad = javac_pass(java)
    while bad:
        removed = True
        java = [p for p in java if p not in bad]
        print('java: removed', len(bad), 'remaining', len(java))
        bad = javac_pass(java)
    if not removed or not kt:
        break
inb = set(java) | set(kt)
out = [p for p in allfiles if p not in inb]
rel = lambda p: p[len('src/main/java/'):]
pom = open('pom.xml').read()
block = ''.join('            <exclude>%s</exclude>\n' % rel(p) for p in out)
pom = re.sub(r'(<!-- OUT-OF-BUILD START -->\n)[\s\S]*?(\s*<!-- OUT-OF-BUILD END -->)', lambda m: m.group(1) + block + '            <!-- OUT-OF-BUILD END -->', pom)
kblock = ''.join('                <sourceDir>${project.basedir}/%s</sourceDir>\n' % p for p in kt)
pom = re.sub(r'(<!-- KOTLIN-IN START -->\n)[\s\S]*?(\s*<!-- KOTLIN-IN END -->)', lambda m: m.group(1) + kblock + '                <!-- KOTLIN-IN END -->', pom)
open('pom.xml', 'w').write(pom)
print('in build: %d java, %d kotlin; out: %d' % (len(java), len(kt), len(out)))
