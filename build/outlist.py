#!/usr/bin/env python3
"""Developer aid: finds which files of src/main/java compile together and writes the rest into the
out-of-build list of pom.xml (between the OUT-OF-BUILD markers). Library copies that GUIDE allows to
stay out are always out. Needs target/classes (AAR classes), target/cp.txt and the generated R.

Usage: build/outlist.py [--keep-out FILE ...]"""
import os, re, subprocess, sys

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
lib = [l.strip() for l in open('build/library-copies.txt') if l.strip()]
forced = set(sys.argv[2:]) if len(sys.argv) > 1 and sys.argv[1] == '--keep-out' else set()
allfiles = []
for dp, dn, fn in os.walk('src/main/java'):
    for f in fn:
        if f.endswith('.java') or f.endswith('.kt'):
            allfiles.append(os.path.join(dp, f))
allfiles.sort()
def is_lib(p): return any(p.startswith(l) for l in lib)
stubs = [os.path.join(dp, f) for dp, dn, fn in os.walk('stubs') for f in fn if f.endswith('.java')]
gen = [os.path.join(dp, f) for dp, dn, fn in os.walk('target/generated-sources/r') for f in fn if f.endswith('.java')]
cand = [p for p in allfiles if p.endswith('.java') and not is_lib(p) and p not in forced and '.2.' not in os.path.basename(p)]
cp = 'target/classes:' + open('target/cp.txt').read().strip()
while True:
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '1000000', '-d', 'target/outlist-classes',
                        '-cp', cp, '-sourcepath', 'target/no-sourcepath'] + cand + stubs + gen,
                       capture_output=True, text=True)
    bad = set(m.group(1) for m in re.finditer(r'^(\S+\.java):\d+: error', r.stderr, re.M))
    if r.returncode == 0 or not bad:
        if r.returncode != 0: print(r.stderr[-3000:]); sys.exit(1)
        break
    if bad & set(stubs) or bad & set(gen):
        print('errors outside src/main/java:', sorted(bad & (set(stubs) | set(gen))))
        print(r.stderr[:5000]); sys.exit(1)
    cand = [p for p in cand if p not in bad]
    print('removed', len(bad), 'remaining', len(cand))
inb = set(cand)
out = [p for p in allfiles if p not in inb]
pom = open('pom.xml').read()
rel = lambda p: p[len('src/main/java/'):]
block = ''.join('            <exclude>%s</exclude>\n' % rel(p) for p in out)
pom = re.sub(r'(<!-- OUT-OF-BUILD START -->\n)[\s\S]*?(\s*<!-- OUT-OF-BUILD END -->)', lambda m: m.group(1) + block.rstrip('\n') + m.group(2), pom)
open('pom.xml', 'w').write(pom)
print('in build:', len(inb), 'out:', len(out))
