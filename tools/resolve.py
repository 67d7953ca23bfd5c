#!/usr/bin/env python3
"""Flatten the Android dependency graph once, Gradle-style (highest version wins), into a fixed list.
Maven cannot resolve AndroidX's strict ranges ([1.6.1]) nor POMs that name an AAR as a jar, so the build
takes the committed flat list instead of transitive resolution.
usage: resolve.py tools/android-top.txt  -> writes tools/android-deps.txt and the block in pom.xml
Each top line is group:artifact:version. Run it again only when a version changes."""
import os, re, sys, urllib.request, xml.etree.ElementTree as ET
REPO = os.environ.get('MAVEN_REPO', 'https://repo.maven.apache.org/maven2')
CACHE = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def fetch(g, a, v, ext):
    p = '%s/%s/%s/%s-%s.%s' % (g.replace('.', '/'), a, v, a, v, ext)
    local = os.path.join(CACHE, p)
    if not os.path.exists(local):
        try:
            data = urllib.request.urlopen('%s/%s' % (REPO, p), timeout=60).read()
        except Exception:
            return None
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local, 'wb').write(data)
    return local

def exists(g, a, v, ext):
    p = '%s/%s/%s/%s-%s.%s' % (g.replace('.', '/'), a, v, a, v, ext)
    if os.path.exists(os.path.join(CACHE, p)): return True
    try:
        urllib.request.urlopen(urllib.request.Request('%s/%s' % (REPO, p), method='HEAD'), timeout=60)
        return True
    except Exception:
        return False

def key(v):
    return [(0, int(x), '') if x.isdigit() else (-1, 0, x) for x in re.split(r'[.\-]', v)]

poms = {}
def pom(g, a, v):
    """(packaging, [(g, a, v)]) of the compile/runtime, non-optional dependencies"""
    if (g, a, v) in poms: return poms[(g, a, v)]
    f = fetch(g, a, v, 'pom')
    if f is None:   # a lower version that a higher one replaces may be missing from the mirror
        poms[(g, a, v)] = ('missing', [], {}, {}); return poms[(g, a, v)]
    root = ET.parse(f).getroot()
    props, managed = {'project.version': v}, {}
    par = root.find(NS + 'parent')
    if par is not None:
        pg, pa, pv = (par.findtext(NS + t) for t in ('groupId', 'artifactId', 'version'))
        pom(pg, pa, pv)
        props.update(poms[(pg, pa, pv)][2]); managed.update(poms[(pg, pa, pv)][3])
    for p in root.findall(NS + 'properties/*'): props[p.tag[len(NS):]] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    for d in root.findall(NS + 'dependencyManagement/' + NS + 'dependencies/' + NS + 'dependency'):
        managed[(sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId')))] = sub(d.findtext(NS + 'version'))
    deps = []
    for d in root.findall(NS + 'dependencies/' + NS + 'dependency'):
        if d.findtext(NS + 'scope') in ('test', 'provided', 'system') or d.findtext(NS + 'optional') == 'true': continue
        dg, da = sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId'))
        dv = sub(d.findtext(NS + 'version')) or managed.get((dg, da), '')
        dv = re.sub(r'[\[\]()\s]', '', dv).split(',')[0]
        if dv: deps.append((dg, da, dv))
    poms[(g, a, v)] = (sub(root.findtext(NS + 'packaging')) or 'jar', deps, props, managed)
    return poms[(g, a, v)]

top = [l.strip().split(':') for l in open(sys.argv[1]) if l.strip() and not l.startswith('#')]
pins = {}
while True:
    seen, todo = {}, [tuple(t[:3]) for t in top]
    for g, a, v in todo: seen[(g, a)] = v
    while todo:
        g, a, v = todo.pop()
        v = max(v, pins.get((g, a), v), key=key)
        for dg, da, dv in pom(g, a, v)[1]:
            best = max(dv, pins.get((dg, da), dv), key=key)
            if (dg, da) not in seen or key(best) > key(seen[(dg, da)]):
                seen[(dg, da)] = best; todo.append((dg, da, best))
    if seen == pins: break
    pins = seen
rows = []
for (g, a), v in sorted(pins.items()):
    pk = pom(g, a, v)[0]
    if pk == 'missing': sys.exit('no pom for %s:%s:%s' % (g, a, v))
    ext = 'aar' if pk == 'aar' else 'jar'
    if pk == 'pom' or not exists(g, a, v, ext):
        ext = 'aar' if exists(g, a, v, 'aar') else ('jar' if exists(g, a, v, 'jar') else None)
    if ext: rows.append('%s:%s:%s:%s' % (g, a, v, ext))
here = os.path.dirname(os.path.abspath(__file__))
open(os.path.join(here, 'android-deps.txt'), 'w').write('\n'.join(rows) + '\n')
xml = ''.join('    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
              % (g, a, v, '<type>aar</type>' if t == 'aar' else '') for g, a, v, t in (r.split(':') for r in rows))
pf = os.path.join(here, '..', 'pom.xml')
s = open(pf).read()
s = re.sub(r'(<!-- BEGIN android-deps[^\n]*\n).*?(\s*<!-- END android-deps)', lambda m: m.group(1) + xml.rstrip('\n') + m.group(2), s, flags=re.S)
open(pf, 'w').write(s)
print('resolve: %d artifacts' % len(rows))
