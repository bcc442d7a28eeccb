#!/usr/bin/env python3
"""Works out which of src/main/java's files compile now, and rewrites scripts/not-built.txt.

Run after `mvn -B generate-sources` (it needs target/classes with the AAR and R classes):
    python3 scripts/find-not-built.py [--dry-run]
It compiles all sources (Kotlin first, reading the Java sources; then javac), drops the files
with errors, and repeats until both compilers pass. A file that the current list builds but that
now fails is reported: mend it rather than leave it out (the list only shrinks).
"""
import os, re, shutil, subprocess, sys, tempfile

BASE = os.path.abspath(os.path.join(os.path.dirname(__file__), '..'))
SRC = os.path.join(BASE, 'src/main/java')
LIST = os.path.join(BASE, 'scripts/not-built.txt')
W = tempfile.mkdtemp(prefix='not-built-')


def classpath(pom_dir, *extra):
    out = os.path.join(W, 'cp-%d.txt' % len(os.listdir(W)))
    subprocess.run(['mvn', '-B', '-q', 'dependency:build-classpath', '-Dmdep.outputFile=' + out] + list(extra),
                   cwd=pom_dir, check=True, stdout=subprocess.DEVNULL)
    return [p for p in open(out).read().strip().split(':') if p and not p.endswith('.aar')]


kotlin = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(BASE, 'pom.xml')).read()).group(1)
kdir = os.path.join(W, 'kotlinc')
os.makedirs(kdir)
open(os.path.join(kdir, 'pom.xml'), 'w').write(
    '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
    '<artifactId>x</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
    '<artifactId>kotlin-compiler-embeddable</artifactId><version>%s</version></dependency></dependencies></project>' % kotlin)
KCP = ':'.join(classpath(kdir))
CP = ':'.join([os.path.join(BASE, 'target/classes')] + classpath(BASE, '-Dmdep.includeScope=compile'))
STUBS = os.path.join(BASE, 'stubs')
GEN = os.path.join(W, 'viewbinding')
subprocess.run(['python3', os.path.join(BASE, 'scripts/viewbinding.py'), os.path.join(BASE, 'src/main/res'), GEN], check=True)
PARCELIZE = os.path.expanduser('~/.m2/repository/org/jetbrains/kotlin/kotlin-parcelize-compiler/%s/'
                               'kotlin-parcelize-compiler-%s.jar' % (kotlin, kotlin))

allf = sorted(os.path.relpath(os.path.join(d, f), SRC) for d, _, fs in os.walk(SRC) for f in fs
              if f.endswith(('.java', '.kt')))
listed = set(l.split('#')[0].strip() for l in open(LIST)) - {''} if os.path.exists(LIST) else set()
skip = set()
ERR = re.compile(r'^(?:e: (?:file://)?)?(?:%s/)?src/([^:\s]+\.(?:kt|java)):\d+(?::\d+)?:? ?(?:error: )?' % re.escape(W))


def failing(out):
    return {m.group(1) for l in out.splitlines() for m in [ERR.match(l)] if m and ('error' in l or l.startswith('e:'))}


while True:
    inc = [f for f in allf if f not in skip]
    d = os.path.join(W, 'src')
    shutil.rmtree(d, ignore_errors=True)
    for f in inc:
        os.makedirs(os.path.dirname(os.path.join(d, f)), exist_ok=True)
        shutil.copy(os.path.join(SRC, f), os.path.join(d, f))
    kout, jout = os.path.join(W, 'kout'), os.path.join(W, 'jout')
    shutil.rmtree(kout, ignore_errors=True)
    r = subprocess.run(['java', '-Xmx6g', '-cp', KCP, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-d', kout, '-cp', CP,
                        '-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn',
                        '-Xnullability-annotations=@android.annotation:ignore', '-Xplugin=' + PARCELIZE, d, STUBS, GEN],
                       capture_output=True, text=True, cwd=W)
    bad = failing(r.stdout + r.stderr)
    if r.returncode == 0:
        javas = [os.path.join(d, f) for f in inc if f.endswith('.java')]
        javas += [os.path.join(p, f) for root in (STUBS, GEN) for p, _, fs in os.walk(root) for f in fs if f.endswith('.java')]
        open(os.path.join(W, 'javas'), 'w').write('\n'.join(javas))
        shutil.rmtree(jout, ignore_errors=True)
        r = subprocess.run(['javac', '-J-Xmx6g', '-nowarn', '-proc:none', '-encoding', 'UTF-8', '-Xmaxerrs', '100000',
                            '-XDshould-stop.ifError=FLOW', '-d', jout, '-cp', kout + ':' + CP, '@' + os.path.join(W, 'javas')],
                           capture_output=True, text=True, cwd=W)
        bad = failing(r.stdout + r.stderr)
        if r.returncode == 0:
            break
    if not bad:
        sys.exit((r.stdout + r.stderr)[-4000:])
    print('%d files compiled, %d with errors' % (len(inc), len(bad)), flush=True)
    skip |= bad

lost = sorted(skip - listed)
if lost:
    print('built before, failing now (mend these):\n  ' + '\n  '.join(lost))
print('%d of %d files build; %d left out' % (len(allf) - len(skip), len(allf), len(skip)))
if '--dry-run' not in sys.argv and not lost:
    head = [l for l in open(LIST) if l.startswith('#')] if os.path.exists(LIST) else []
    open(LIST, 'w').write(''.join(head) + ''.join(f + '\n' for f in sorted(skip)))
shutil.rmtree(W, ignore_errors=True)
