#!/usr/bin/env python3
# Run by exec-maven-plugin in generate-sources: copies src/main/java to target/main-src, leaving out
# every file that excluded-sources.txt lists (one path a line, then a tab and the reason).
# kotlinc and javac compile target/main-src, so a left-out file is not pulled in through -sourcepath.
import os, shutil, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src, out = os.path.join(base, 'src/main/java'), os.path.join(base, 'target/main-src')
excluded = set()
with open(os.path.join(base, 'excluded-sources.txt')) as f:
    for line in f:
        line = line.split('\t')[0].strip()
        if line and not line.startswith('#'):
            excluded.add(line)
shutil.rmtree(out, ignore_errors=True)
# classes of the project's own packages left from an earlier build would stand in for left-out files
for pkg in ('app', 'nav', 'rp'):
    shutil.rmtree(os.path.join(base, 'target/classes', pkg), ignore_errors=True)
n = 0
for root, _, files in os.walk(src):
    for name in files:
        rel = os.path.relpath(os.path.join(root, name), base)
        if rel in excluded:
            continue
        dst = os.path.join(out, os.path.relpath(rel, 'src/main/java'))
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        shutil.copy2(os.path.join(base, rel), dst)
        n += 1
print('sources.py: %d files built, %d left out (excluded-sources.txt)' % (n, len(excluded)))
