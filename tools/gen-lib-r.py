#!/usr/bin/env python3
"""Writes a small R.java for each library (AAR) package: the symbols in that AAR's R.txt, with the final ids
from the app's R.txt (aapt --output-text-symbols).
usage: gen-lib-r.py <app R.txt> <out-src-dir> <app-package> <aar-dir>..."""
import os, re, sys
app_rtxt, out, app_pkg, aar_dirs = sys.argv[1], sys.argv[2], sys.argv[3], sys.argv[4:]
vals = {}
for line in open(app_rtxt):
    jt, typ, name, val = line.rstrip('\n').split(' ', 3)
    vals[(typ, name)] = (jt, val)
by_pkg = {}
for d in aar_dirs:
    rt, man = os.path.join(d, 'R.txt'), os.path.join(d, 'AndroidManifest.xml')
    if not (os.path.exists(rt) and os.path.exists(man)): continue
    m = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read())
    if not m or m.group(1) == app_pkg: continue
    syms = by_pkg.setdefault(m.group(1), set())
    for line in open(rt):
        p = line.split(' ', 3)
        if len(p) >= 3: syms.add((p[1], p[2]))
for pkg, syms in by_pkg.items():
    types = {}
    for typ, name in sorted(syms):
        if (typ, name) in vals: types.setdefault(typ, []).append(name)
    d = os.path.join(out, *pkg.split('.')); os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % pkg)
        for typ, names in sorted(types.items()):
            f.write('  public static final class %s {\n' % typ)
            for n in names:
                jt, v = vals[(typ, n)]
                f.write('    public static final %s %s = %s;\n' % (jt, n, ('new int[] ' + v) if jt == 'int[]' else v))
            f.write('  }\n')
        f.write('}\n')
print('gen-lib-r: %d library R classes' % len(by_pkg))
