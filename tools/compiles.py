#!/usr/bin/env python3
"""Which of the waiting sources compile together with the build (kotlinc, then javac), found as a fixpoint:
files with errors are dropped until the rest compiles. Nothing is moved: `git mv` the files in ok.txt yourself.
usage (from the project root, after `mvn -B -o -q process-sources`, which makes R and unpacks the AARs):
  python3 tools/compiles.py . src/pending/java/<folder or file>...
writes target/fix/ok.txt, bad.txt and errors.log (each dropped file's errors; the first round's are its own).
ROUNDS=1 stops after the first kotlinc round: every file's errors, nothing dropped."""
import os, re, subprocess, sys, collections
root = os.path.abspath(sys.argv[1]); cands = sys.argv[2:]
work = os.environ.get('FIXWORK', os.path.join(root, 'target/fix')); os.makedirs(work, exist_ok=True)
def classpath(pom, out, *extra):
    if not os.path.exists(out):
        subprocess.run(['mvn', '-B', '-q', '-f', pom, 'dependency:build-classpath', '-Dmdep.outputFile=' + out, *extra], check=True)
    return open(out).read().strip()
os.makedirs(work, exist_ok=True)
kpom = os.path.join(work, 'kotlinc-pom.xml')
open(kpom, 'w').write('<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version>'
    '<dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId>'
    '<version>2.2.21</version></dependency></dependencies></project>')
kcp = classpath(kpom, os.path.join(work, 'kotlinc.cp'))
cp = [p for p in classpath(os.path.join(root, 'pom.xml'), os.path.join(work, 'app.cp'), '-Dmdep.includeScope=compile').split(':')
      if not re.search(r'/(junit|hamcrest)/|/org/robolectric/(?!android-all)', p)]
cp = [os.environ.get('CLASSES', os.path.join(root, 'target/classes'))] + cp
fixed = []
for d in ('src/main/java', 'stubs'):
    for dp, _, fs in os.walk(os.path.join(root, d)):
        fixed += [os.path.join(dp, f) for f in fs if f.endswith(('.kt', '.java'))]
S = set()
for c in cands:
    c = os.path.abspath(c)
    if os.path.isfile(c): S.add(c)
    for dp, _, fs in os.walk(c):
        S |= {os.path.join(dp, f) for f in fs if f.endswith(('.kt', '.java'))}
errlog = open(os.path.join(work, 'errors.log'), 'w')

bad = collections.OrderedDict()
def run(cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    return r.stdout + r.stderr
it = 0
while True:
    it += 1
    files = sorted(S) + fixed
    out = os.path.join(work, 'kout'); subprocess.run(['rm', '-rf', out])
    argf = os.path.join(work, 'kargs')
    with open(argf, 'w') as f:
        f.write('\n'.join(['-d', out, '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-Xnullability-annotations=@android.annotation:warn',
            '-Xplugin=' + os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/2.2.21/kotlin-parcelize-compiler-2.2.21.jar'),
            '-nowarn', '-cp', ':'.join(cp)] + files))
    o = run(['java', '-Xmx' + os.environ.get('KHEAP', '14g'), '-Xss8m', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argf])
    errs = collections.defaultdict(list)
    for line in o.splitlines():
        m = re.match(r'e: (?:file://)?(/[^:]+\.(?:kt|java)):(\d+):\d+ (.*)', line) or re.match(r'([^\s:]+\.(?:kt|java)):(\d+):\d+: error: (.*)', line)
        if m: errs[os.path.abspath(m.group(1))].append(m.group(2) + ': ' + m.group(3))
    other = [l for l in o.splitlines() if l.startswith('e: ') and not re.match(r'e: (?:file://)?/', l)]
    if not errs and ': error: ' in o:
        print('unparsed kotlinc errors:\n' + o[-3000:]); break
    if not errs and not os.path.isdir(out):
        print('kotlinc produced nothing:\n' + o[-3000:]); break
    if other and not errs:
        print('kotlinc failed without file errors:\n' + '\n'.join(other[:20])); errlog.write(o); break
    kbad = [f for f in errs if f in S]
    fbad = [f for f in errs if f not in S]
    print(f'iter {it}: kotlin {len(files)} files, {sum(map(len, errs.values()))} errors in {len(errs)} files ({len(fbad)} fixed)', flush=True)
    for f in kbad:
        bad[f] = errs[f]; S.discard(f)
        errlog.write(f'== {f}\n' + '\n'.join(errs[f][:30]) + '\n')
    if fbad:
        for f in fbad: errlog.write(f'== FIXED {f}\n' + '\n'.join(errs[f][:30]) + '\n')
    if kbad and it < int(os.environ.get('ROUNDS', '1000')): continue
    if kbad: break
    if fbad: print('errors in fixed files; stop'); break
    jfiles = [f for f in sorted(S) + fixed if f.endswith('.java')]
    if not jfiles: break
    jout = os.path.join(work, 'jout'); subprocess.run(['rm', '-rf', jout]); os.makedirs(jout)
    with open(argf, 'w') as f:
        f.write('\n'.join(['-d', jout, '-nowarn', '-Xmaxerrs', '100000', '--release', '17', '-cp', ':'.join([out] + cp + [os.path.expanduser('~/.m2/repository/org/projectlombok/lombok/1.18.36/lombok-1.18.36.jar')])] + jfiles))
    o = run(['javac', '-J-Xmx8g', '@' + argf]); open(os.path.join(work, f'javac{it}.log'), 'w').write(o)
    jerrs = collections.defaultdict(list)
    for line in o.splitlines():
        m = re.match(r'(/[^:]+\.java):(\d+): error: (.*)', line)
        if m: jerrs[m.group(1)].append(m.group(2) + ': ' + m.group(3))
    print(f'iter {it}: javac {len(jfiles)} files, errors in {len(jerrs)} files', flush=True)
    jb = [f for f in jerrs if f in S]
    for f in jb:
        bad[f] = jerrs[f]; S.discard(f); errlog.write(f'== {f}\n' + '\n'.join(jerrs[f][:30]) + '\n')
    if not jb:
        if jerrs: print('javac errors in fixed files'); [errlog.write(f'== FIXED {f}\n' + '\n'.join(jerrs[f][:30]) + '\n') for f in jerrs]
        break
open(os.path.join(work, 'ok.txt'), 'w').write('\n'.join(sorted(S)) + '\n')
open(os.path.join(work, 'bad.txt'), 'w').write('\n'.join(bad) + '\n')
print(f'ok {len(S)}, bad {len(bad)}')
