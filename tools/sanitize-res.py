#!/usr/bin/env python3
"""Rewrites unpacked AAR resources into what Debian's aapt v1 (framework API 29) accepts.
usage: sanitize-res.py <max-api> <framework-attrs.txt> <compat-res-out> <res-dir>...
 - res dirs qualified -vNN with NN > max-api are dropped
 - <id name=x/> -> <item type="id" name=x/>;  <dimen>30%</dimen> -> a fraction item
 - <macro> definitions are removed and each @macro/x reference inlined
 - a <declare-styleable> keeps the first of repeated <attr>s and drops format= on android:* attrs
 - android:X unknown to the framework: in a styleable it becomes the app attr android_X (so library code still
   finds R.styleable.Foo_android_X); as a style item or an XML attribute it is dropped
 - "@id/x" outside values -> "@+id/x" (aapt v1 accepts no forward reference)"""
import glob, os, re, shutil, sys
max_api, fw_attrs, compat_out, dirs = int(sys.argv[1]), set(open(sys.argv[2]).read().split()), sys.argv[3], sys.argv[4:]
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
missing, macros = set(), {}
for d in dirs:
    for sub in os.listdir(d):
        m = re.search(r'-v(\d+)(?:-|$)', sub)
        if m and int(m.group(1)) > max_api:
            shutil.rmtree(os.path.join(d, sub))
    for f in glob.glob(os.path.join(d, 'values*', '*.xml')):
        for name, val in MACRO.findall(open(f, encoding='utf-8').read()):
            macros[name] = val.strip()

def resolve(v, depth=0):
    m = re.fullmatch(r'@macro/([\w.]+)', v)
    return resolve(macros[m.group(1)], depth + 1) if m and m.group(1) in macros and depth < 10 else v

def dedupe(m):
    seen, out = set(), []
    for part in re.split(r'(?=<attr\b)', m.group(0)):
        am = re.match(r'<attr\s+name="([^"]+)"', part)
        if am:
            if am.group(1) in seen:
                part = re.sub(r'^<attr\b[^>]*/>|^<attr\b.*?</attr>', '', part, count=1, flags=re.S)
            seen.add(am.group(1))
        out.append(part)
    return ''.join(out)

def styleable_attr(m):
    if m.group(1) in fw_attrs: return m.group(0)
    missing.add(m.group(1)); return '<attr name="android_%s"/>' % m.group(1)

for d in dirs:
    for f in glob.glob(os.path.join(d, '*', '*.xml')):
        s = o = open(f, encoding='utf-8').read()
        s = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', s)
        s = MACRO.sub('', s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([-\d.]+%p?)\s*</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        s = re.sub(r'@macro/[\w.]+', lambda m: resolve(m.group(0)), s)
        if '<declare-styleable' in s:
            s = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, s, flags=re.S)
            s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
            s = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"\s*/>', r'<attr name="\1"/>', s)
        s = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', styleable_attr, s)
        s = re.sub(r'<item\s+name="android:(\w+)"\s*>[^<]*</item>', lambda m: m.group(0) if m.group(1) in fw_attrs else '', s)
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            s = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in fw_attrs else '', s)
            s = s.replace('"@id/', '"@+id/')
        if s != o: open(f, 'w', encoding='utf-8').write(s)

os.makedirs(os.path.join(compat_out, 'values'), exist_ok=True)
with open(os.path.join(compat_out, 'values', 'compat_attrs.xml'), 'w') as out:
    out.write('<resources>\n')
    for n in sorted(missing):
        out.write('  <attr name="android_%s" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n' % n)
    out.write('</resources>\n')
print('sanitize-res: framework attrs newer than API %d renamed: %s' % (max_api, ' '.join(sorted(missing))))
