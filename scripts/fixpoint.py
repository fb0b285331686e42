#!/usr/bin/env python3
# Finds the files that compile: runs mvn compile, adds every file with an error to excluded-sources.txt
# (path, tab, first error), and repeats until the build passes. Run scripts/genres.py first.
import re, subprocess, sys, os
os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
maxit = int(sys.argv[1]) if len(sys.argv) > 1 else 40
log = 'target/fixpoint.log'
pat_k = re.compile(r'^\[ERROR\] file://.*?/target/main-src/(\S+?\.(?:kt|java)):\d+:\d+ (.*)$')
pat_j = re.compile(r'^\[ERROR\] .*?/target/main-src/(\S+?\.(?:kt|java)):\[\d+,\d+\] (.*)$')
for it in range(maxit):
    r = subprocess.run(['mvn', '-B', '-o', 'compile'], capture_output=True, text=True)
    open(log, 'w').write(r.stdout)
    errs = {}
    for line in r.stdout.splitlines():
        m = pat_k.match(line) or pat_j.match(line)
        if m:
            errs.setdefault(m.group(1), m.group(2).strip())
    if 'BUILD SUCCESS' in r.stdout:
        print('iteration', it, 'BUILD SUCCESS'); break
    if not errs:
        print('iteration', it, 'failed without file errors; see target/fixpoint.log'); break
    with open('excluded-sources.txt', 'a') as f:
        for path, msg in sorted(errs.items()):
            msg = msg.replace('\t', ' ')[:160]
            f.write('src/main/java/%s\t%s\n' % (path, msg))
    print('iteration', it, 'excluded', len(errs), flush=True)
