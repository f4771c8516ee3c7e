#!/usr/bin/env python3
"""Rewrites an AAR's res/ folder in place so that Debian's aapt (aapt1, framework API 29) reads it.
- <id name="x"/> in values       -> <item type="id" name="x"/>
- android:lStar (API 31+)        -> the local attr lStar
- <macro> (an aapt2 feature)     -> each @macro/name use replaced by the macro's value, the macro dropped
- format= on an android: attr    -> dropped (aapt1 takes it as a second definition)
- <dimen>N%</dimen>               -> <item type="dimen" format="fraction">
- @id/x in a layout              -> @+id/x (aapt1 wants an id declared before its first use)
- folders for API 30 and above   -> removed (they name framework resources that API 29 lacks)
Usage: fix_res.py <res folder>
"""
import os, re, shutil, sys
from xml.sax.saxutils import unescape

res = sys.argv[1]
for d in os.listdir(res):
    if any(int(v) >= 30 for v in re.findall(r'-v(\d+)', d)):
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)
macros = {}
for path in files:
    text = open(path, encoding='utf-8').read()
    for name, value in macro_re.findall(text):
        macros[name] = unescape(value.strip())
use_re = re.compile(r'@macro/([A-Za-z0-9_.]+)')
def resolve(value, depth=0):
    return use_re.sub(lambda m: resolve(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), value)
for path in files:
    text = open(path, encoding='utf-8').read()
    new = macro_re.sub('', text)
    new = use_re.sub(lambda m: resolve(macros[m.group(1)]), new)
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
    new = new.replace('android:lStar', 'lStar')
    new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', new)
    if '/layout' in path:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(path, 'w', encoding='utf-8').write(new)
