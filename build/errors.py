#!/usr/bin/env python3
import re, subprocess, sys, os, collections
# Leaves out the Kotlin files that fail (iterating), then compiles every Java file and writes
# javac's errors to /tmp/<tag>-java.log with a summary of the missing symbols. Usage: errors.py REPO TAG [N]
# It overwrites build/not-built.txt: run fixpoint.py afterwards.
os.chdir(sys.argv[1]); tag = sys.argv[2] if len(sys.argv) > 2 else 'x'
kt = set()
while True:
    open('build/not-built.txt', 'w').write(''.join(x + '\n' for x in sorted(kt)))
    r = subprocess.run(['mvn', '-B', '-q', '-o', 'compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    bad = set(re.findall(r'staged-src/([^:\s\[]+\.kt)', out))
    if not bad - kt:
        break
    kt |= bad
open(f'/tmp/{tag}-java.log', 'w').write(out)
open(f'/tmp/{tag}-kt-bad.txt', 'w').write(''.join(x + '\n' for x in sorted(kt)))
files = collections.Counter(re.findall(r'staged-src/([^:\s\[]+\.java):\[', out))
syms = collections.Counter(re.findall(r'symbol:\s+(.*)', out))
print('kotlin files failing:', len(kt), ' java files with errors:', len(files))
for s, n in syms.most_common(int(sys.argv[3]) if len(sys.argv) > 3 else 80):
    print(n, s)
