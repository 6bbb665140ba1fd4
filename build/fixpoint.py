#!/usr/bin/env python3
import re, subprocess, sys, os
# Rewrites build/not-built.txt: from an empty list (or the current one with "keep"), leaves out
# each file the compiler reports and compiles again, until the build is green. Usage: fixpoint.py REPO [keep]
# target/fixpoint.log lists the files each iteration left out: the first ones have errors of their
# own, the later ones only reach them.
os.chdir(sys.argv[1])
nb = set()
if len(sys.argv) > 2 and sys.argv[2] == 'keep':
    nb = set(l.strip() for l in open('build/not-built.txt') if l.strip())
for it in range(40):
    open('build/not-built.txt','w').write(''.join(x+'\n' for x in sorted(nb)))
    r = subprocess.run(['mvn','-B','-q','-o','compile'], capture_output=True, text=True)
    out = r.stdout + r.stderr
    open('/tmp/fix_last.log','w').write(out)
    bad = set(re.findall(r'staged-src/([^:\s\[]+\.(?:kt|java))', out))
    print(it, r.returncode, len(bad), flush=True)
    with open('target/fixpoint.log', 'a' if it else 'w') as log:
        log.write(f'iteration {it}: ' + ' '.join(sorted(bad - nb)) + '\n')
    if r.returncode == 0: break
    if not bad:
        print(out[-3000:]); sys.exit(1)
    nb |= bad
print('not built:', len(nb))
