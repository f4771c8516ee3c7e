#!/usr/bin/env python3
"""Writes the R class of each AAR (package from its AndroidManifest.xml, names from its R.txt) with the values
that aapt gave the same resources in the app's R, as Android's own build does for libraries.
Usage: lib_r.py <app R.java> <output source folder> <unpacked AAR folder>...
"""
import os, re, sys

app_r, out, aars = sys.argv[1], sys.argv[2], sys.argv[3:]
values = {}
text = open(app_r, encoding='utf-8').read()
for cls, body in re.findall(r'public static final class (\w+) \{(.*?)\n    \}', text, re.S):
    for name, value in re.findall(r'public static final int\[\] (\w+) = (\{.*?\});', body, re.S):
        values[(cls, name)] = ('int[]', ' '.join(value.split()))
    for name, value in re.findall(r'public static final int (\w+)\s*=\s*([^;]+);', body):
        values[(cls, name)] = ('int', value.strip())
# fix_res.py made android:lStar the local attr lStar: the libraries' android_lStar names take lStar's values
values.update({(c, n.replace('_lStar', '_android_lStar')): v for (c, n), v in list(values.items()) if n.endswith('_lStar')})
for aar in aars:
    rtxt, manifest = os.path.join(aar, 'R.txt'), os.path.join(aar, 'AndroidManifest.xml')
    if not (os.path.isfile(rtxt) and os.path.isfile(manifest)):
        continue
    package = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    classes = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3 and (parts[1], parts[2]) in values:
            kind, value = values[(parts[1], parts[2])]
            classes.setdefault(parts[1], []).append(f'        public static {kind} {parts[2]} = {value};')
    if not classes:
        continue
    folder = os.path.join(out, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'/* Made by build/lib_r.py from R.txt. */\npackage {package};\n\npublic final class R {{\n')
        for cls, rows in sorted(classes.items()):
            f.write(f'    public static final class {cls} {{\n' + '\n'.join(rows) + '\n    }\n')
        f.write('}\n')
