#!/usr/bin/env python3
"""Turn `mvn dependency:tree -DoutputFile=tree.txt` output into a flat <dependencies> list.

Every entry gets an exclusion of *:*, so Maven does no transitive resolution at all:
no hard-range ([x]) conflicts, no jar-typed references to AAR-only modules.
Type (aar/jar) comes from the <packaging> of the POM in the local repository.
KMP root modules (X with an X-android or X-jvm sibling) are dropped.
Only nodes that hang below a library other than robolectric, junit and kotlin, or below an androidx.* artifact, are listed; those roots
keep normal transitive resolution.
Usage: tools/flatten-deps.py tree.txt > deps.xml
"""
import os, re, sys
repo = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))
line_re = re.compile(r'([\w.\-]+):([\w.\-]+):(\w+):(?:([\w.\-]+):)?([\w.\-+]+):(compile|runtime|test|provided|system)')
def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)]
PLAIN = {'org.jetbrains.kotlin', 'junit', 'org.robolectric'}  # roots that keep Maven's transitive resolution
found = {}
rank = {'compile': 0, 'provided': 1, 'runtime': 2, 'test': 3}
path = []
for line in open(sys.argv[1]).readlines()[1:]:
    m = line_re.search(line)
    if not m: continue
    g, a, t, cls, v, s = m.groups()
    depth = m.start() // 3
    path = path[:depth - 1] + [g]
    # only the androidx world is flattened; anything else keeps Maven's transitive resolution
    if path and path[0] in PLAIN and not any(x.startswith('androidx.') for x in path): continue
    if g == 'org.jetbrains.kotlin': continue  # the pom declares kotlin-stdlib itself
    key = (g, a)
    if key in found:
        ov, os_ = found[key]
        nv = v if vkey(v) > vkey(ov) else ov
        ns = s if rank[s] < rank[os_] else os_
        found[key] = (nv, ns)
    else:
        found[key] = (v, s)
def packaging(g, a, v):
    p = os.path.join(repo, *g.split('.'), a, v, f'{a}-{v}.pom')
    try:
        m = re.search(r'<packaging>(\w+)</packaging>', open(p).read())
        return m.group(1) if m else 'jar'
    except OSError:
        return 'jar'
out = []
for (g, a), (v, s) in sorted(found.items()):
    if (g, a + '-android') in found or (g, a + '-jvm') in found:
        continue  # KMP root: only redirects to the -android / -jvm artifact
    t = 'aar' if packaging(g, a, v) == 'aar' else 'jar'
    if s == 'runtime': s = 'compile'  # AGP puts runtime AARs on the app's compile-time view too
    typ = '<type>aar</type>' if t == 'aar' else ''
    sc = '' if s == 'compile' else f'<scope>{s}</scope>'
    out.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
print('\n'.join(out))
