#!/usr/bin/env python3
"""Merges the AARs' manifests into the app's, as Android's manifest merger would in its plainest form: the
libraries' permissions and <application> components (activities, services, receivers, providers, meta-data) join
the app's; components of the same name merge their children (e.g. the startup initializers and the Firebase
registrars); ${applicationId} becomes the app's package; tools:node="remove" drops an element.
Usage: merge-manifest.py <app manifest> <file listing the unpacked AARs' dirs> <out>"""
import os, sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', T[1:-1])
app_manifest, aar_dirs, out = sys.argv[1:4]
root = ET.parse(app_manifest).getroot()
package = root.get('package')
application = root.find('application')
perms = {e.get(A + 'name') for e in root.findall('uses-permission')}
components = {e.get(A + 'name'): e for e in application}

def clean(e):
    for k in [k for k in e.attrib if k.startswith(T)]:
        del e.attrib[k]
    for k, v in e.attrib.items():
        e.set(k, v.replace('${applicationId}', package))
    for c in list(e):
        if c.get(T + 'node') == 'remove': e.remove(c)
        else: clean(c)
    return e

for aar in open(aar_dirs).read().split():
    path = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(path): continue
    lib = ET.parse(path).getroot()
    for p in lib.findall('uses-permission'):
        name = p.get(A + 'name')
        if name not in perms and p.get(T + 'node') != 'remove':
            perms.add(name); root.insert(list(root).index(application), clean(p))
    lib_app = lib.find('application')
    if lib_app is None: continue
    for c in lib_app:
        name = c.get(A + 'name')
        if c.get(T + 'node') == 'remove' or name is None: continue
        c = clean(c)
        if name in components:
            have = {(x.tag, x.get(A + 'name')) for x in components[name]}
            for x in c:
                if (x.tag, x.get(A + 'name')) not in have: components[name].append(x)
        else:
            components[name] = c; application.append(c)
ET.ElementTree(root).write(out, encoding='utf-8', xml_declaration=True)
