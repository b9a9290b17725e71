#!/usr/bin/env python3
"""Remakes left-out.txt: finds the largest set of files under src/main/java that compiles (kotlinc, then javac,
as the Maven build runs them, with stubs/ and the R classes), dropping each file that has an error, with the names
it waits for, until both compile clean. Lines whose reason begins "stands twice" or "cannot compile" are kept as
they are and their files stay out. The README's last section, "Left out", shows the list.
Run after `mvn -B test-compile` has made build/libs/target/classes and the R classes (it may fail in compile):
    python3 build/left-out.py
"""
import collections, os, re, shutil, subprocess, sys, tempfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
M2 = os.path.expanduser('~/.m2/repository')
SRC = f'{ROOT}/src/main/java'
LIST = f'{ROOT}/left-out.txt'
README = f'{ROOT}/README.md'
EXTRA = [f'{ROOT}/stubs', f'{ROOT}/build/app/target/generated-sources/r']
FIXED = ('stands twice', 'cannot compile')
KOTLIN = ['org/jetbrains/kotlin/kotlin-compiler/2.0.21/kotlin-compiler-2.0.21.jar',
          'org/jetbrains/kotlin/kotlin-stdlib/2.0.21/kotlin-stdlib-2.0.21.jar',
          'org/jetbrains/kotlin/kotlin-script-runtime/2.0.21/kotlin-script-runtime-2.0.21.jar',
          'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
          'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
          'org/jetbrains/annotations/13.0/annotations-13.0.jar',
          'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar']


def sources(d):
    return sorted(os.path.join(p, f) for p, _, fs in os.walk(d) for f in fs if f.endswith(('.java', '.kt')))


def classpath():
    out = f'{ROOT}/build/libs/target/cp.txt'
    subprocess.run(['mvn', '-q', '-B', '-f', f'{ROOT}/build/libs/pom.xml', 'dependency:build-classpath',
                    f'-Dmdep.outputFile={out}'], check=True)
    jars = [p for p in open(out).read().strip().split(':') if not p.endswith('.aar')]
    return jars + [f'{ROOT}/build/libs/target/classes',
                   f'{M2}/org/robolectric/android-all/15-robolectric-14663667-2/android-all-15-robolectric-14663667-2.jar']


def errors(out, ending):
    """{file: [messages]} from compiler output; javac's 'symbol:' lines are added to their error."""
    errs, cur = collections.defaultdict(list), None
    for ln in out.splitlines():
        m = re.match(r'^(?:e: )?(?:file://)?/?(\S+\.' + ending + r'):(\d+):(?:\d+:)? error: (.*)$', ln)
        if m:
            cur = '/' + m.group(1)
            errs[cur].append(m.group(3))
            continue
        m = re.match(r'^\s+symbol:\s+(.*)$', ln)
        if m and cur:
            errs[cur][-1] += ' [' + m.group(1).strip() + ']'
    return errs


def reason(msgs):
    names = []
    for s in msgs:
        for pat in (r'\[class (\w+)\]', r'\[variable (\w+)\]', r'\[method (\w+)\(', r'package ([\w.]+) does not exist',
                    r"nresolved reference '?([\w.]+)'?"):
            m = re.search(pat, s)
            if m:
                names.append(m.group(1))
                break
    names = list(dict.fromkeys(names))
    if names:
        return 'waits for ' + ', '.join(names[:6]) + (' …' if len(names) > 6 else '')
    return 'does not compile yet: ' + msgs[0][:150]


def main():
    fixed = {}
    for ln in open(LIST):
        path, _, why = ln.rstrip('\n').partition(' ')
        if path and not path.startswith('#') and why.startswith(FIXED):
            fixed[path] = why
    cp = classpath()
    kc = ':'.join(f'{M2}/{j}' for j in KOTLIN)
    extra = [f for d in EXTRA if os.path.isdir(d) for f in sources(d)]
    inc = [os.path.relpath(f, SRC) for f in sources(SRC)]
    inc = [f for f in inc if f not in fixed]
    found = {}
    work = tempfile.mkdtemp(prefix='left-out')
    while True:
        kout, jout = f'{work}/k', f'{work}/j'
        for d in (kout, jout):
            shutil.rmtree(d, ignore_errors=True)
            os.makedirs(d)
        with open(f'{work}/kargs', 'w') as a:
            a.write('\n'.join(['-no-stdlib', '-no-reflect', '-jvm-target', '17', '-nowarn',
                               '-Xnullability-annotations=@android.annotation:warn', '-d', kout, '-cp', ':'.join(cp)]
                              + [f'{SRC}/{f}' for f in inc] + extra) + '\n')
        r = subprocess.run(['java', '-Xmx6g', '-cp', kc, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', f'@{work}/kargs'],
                           capture_output=True, text=True, cwd='/')
        bad = {os.path.relpath(f, SRC): m for f, m in errors(r.stdout + r.stderr, 'kt').items() if f.startswith(SRC)}
        if r.returncode and not bad:
            sys.exit('kotlinc failed without a file to blame:\n' + (r.stdout + r.stderr)[-3000:])
        if not bad:
            with open(f'{work}/jargs', 'w') as a:
                a.write('\n'.join(['-nowarn', '-proc:none', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                                   '--release', '17', '-encoding', 'UTF-8', '-d', jout, '-cp', ':'.join([kout] + cp)]
                                  + [f'{SRC}/{f}' for f in inc if f.endswith('.java')]
                                  + [f for f in extra if f.endswith('.java')]) + '\n')
            r = subprocess.run(['javac', '-J-Xmx6g', f'@{work}/jargs'], capture_output=True, text=True, cwd='/')
            bad = {os.path.relpath(f, SRC): m for f, m in errors(r.stdout + r.stderr, 'java').items() if f.startswith(SRC)}
            if r.returncode and not bad:
                sys.exit('javac failed without a file to blame:\n' + (r.stdout + r.stderr)[-3000:])
        print(f'{len(inc)} files tried, {len(bad)} with errors', flush=True)
        if not bad:
            break
        found.update((f, reason(m)) for f, m in bad.items())
        inc = [f for f in inc if f not in bad]
    shutil.rmtree(work, ignore_errors=True)
    head = [ln for ln in open(LIST) if ln.startswith('#')]
    with open(LIST, 'w') as o:
        o.writelines(head)
        for f in sorted({**found, **fixed}):
            o.write(f'{f} {({**found, **fixed})[f]}\n')
    print(f'in the build: {len(inc)}; left out: {len(found) + len(fixed)}')
    show_in_readme()


def show_in_readme():
    text = open(README).read()
    head = text[:text.index('## Left out')]
    rows = [ln for ln in open(LIST) if not ln.startswith('#') and ln.strip()]
    with open(README, 'w') as o:
        o.write(head + '## Left out\n\n' + INTRO + '\n\n```\n' + ''.join(rows) + '```\n')


INTRO = ('`left-out.txt` lists each file under `src/main/java` that is not in the build yet, one a line: its path, then\n'
         'the reason (the classes, libraries or resources it waits for, "cannot compile" with why, or "stands twice").\n'
         '`python3 build/left-out.py` (after `mvn -B test-compile`) remakes it and this section.')


if __name__ == '__main__':
    show_in_readme() if sys.argv[1:] == ['--readme'] else main()
