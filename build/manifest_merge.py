#!/usr/bin/env python3
"""Developer aid: adds the <activity> lines listed in the given files to src/main/AndroidManifest.xml,
one per activity name not yet declared (between the ACTIVITIES markers)."""
import re, sys
p = 'src/main/AndroidManifest.xml'
m = open(p).read()
have = set(re.findall(r'android:name="(com\.tornevo\.core\.activity\.\w+)"', m))
add = []
for f in sys.argv[1:]:
    for line in open(f):
        line = line.strip()
        n = re.search(r'android:name="([\w.]+)"', line)
        if line and n and n.group(1) not in have:
            have.add(n.group(1)); add.append('        ' + line)
m = m.replace('        <!-- ACTIVITIES END -->', '\n'.join(add) + '\n        <!-- ACTIVITIES END -->')
open(p, 'w').write(m)
print('added', len(add))
