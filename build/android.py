#!/usr/bin/env python3
"""The Android build steps that Maven lacks, run by the pom at generate-sources.

1. Stages src/main/java into target/staged-src, leaving out the files that build/not-built.txt
   lists (argument "all" stages everything, to show the remaining compile errors).
2. Puts the classes of the AARs that Maven copied into target/aar/{main,test} on the class path
   (target/classes, target/test-classes).
3. Cleans the AARs' resources for Debian's aapt 1, runs aapt on src/main/res and them, and writes
   R for the app and for each library package (and `unnamed`, whose code uses R unimported).
Each step is skipped when its inputs haven't changed.
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

TARGET = 'target'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'id.lanmerio.whitelabel'


def digest(paths, extra=''):
    h = hashlib.sha1(extra.encode())
    for p in sorted(paths):
        st = os.stat(p)
        h.update(f'{p}:{st.st_size}:{st.st_mtime_ns}\n'.encode())
    return h.hexdigest()


def unchanged(name, key):
    stamp = os.path.join(TARGET, 'stamps', name)
    if os.path.exists(stamp) and open(stamp).read() == key:
        return True
    return False


def mark(name, key):
    os.makedirs(os.path.join(TARGET, 'stamps'), exist_ok=True)
    open(os.path.join(TARGET, 'stamps', name), 'w').write(key)


def files_under(root):
    return [os.path.join(d, f) for d, _, fs in os.walk(root) for f in fs]


# 1. staging ------------------------------------------------------------------------------------

def stage(everything):
    src, out = 'src/main/java', os.path.join(TARGET, 'staged-src')
    left_out = set()
    if not everything:
        for line in open('build/not-built.txt'):
            line = line.split('#')[0].strip()
            if line:
                left_out.add(line)
    wanted = {}
    for path in files_under(src):
        rel = os.path.relpath(path, src)
        if rel not in left_out:
            wanted[rel] = path
    changed = False
    for path in files_under(out) if os.path.isdir(out) else []:
        if os.path.relpath(path, out) not in wanted:
            os.remove(path)
            changed = True
    for rel, path in wanted.items():
        dest = os.path.join(out, rel)
        st = os.stat(path)
        if os.path.exists(dest) and os.stat(dest).st_mtime_ns == st.st_mtime_ns:
            continue
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        shutil.copy2(path, dest)
        changed = True
    return changed


def purge_app_classes(out, aar_dir):
    """Drops the classes compiled from the app's sources, so that a class whose source is no longer
    staged can't stay on the class path from an earlier build; the AARs' classes stay."""
    listing = os.path.join(TARGET, 'stamps', 'classes-' + os.path.basename(aar_dir) + '.list')
    if not os.path.exists(listing):
        return
    keep = set(open(listing).read().split('\n'))
    for path in files_under(out):
        if path.endswith('.class') and os.path.relpath(path, out) not in keep:
            os.remove(path)


# 2. classes ------------------------------------------------------------------------------------

def extract_classes(aar_dir, out):
    aars = glob.glob(os.path.join(aar_dir, '*.aar'))
    key = digest(aars)
    if unchanged('classes-' + os.path.basename(aar_dir), key):
        return
    extracted = []
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist() if n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n)]
            for name in jars:
                with z.open(name) as f, zipfile.ZipFile(f) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('.class') and not entry.startswith('META-INF/') \
                                or re.match(r'META-INF/[^/]+\.kotlin_module$', entry):
                            jar.extract(entry, out)
                            extracted.append(os.path.normpath(entry))
    mark('classes-' + os.path.basename(aar_dir) + '.list', '\n'.join(extracted))
    mark('classes-' + os.path.basename(aar_dir), key)


# 3. resources ----------------------------------------------------------------------------------

def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r' android:attr/(\w+):', out))


def expand_macros(text, macros):
    return re.sub(r'@macro/(\w+)', lambda m: expand_macros(macros[m.group(1)], macros), text)


def clean_values(text, known):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">[^<]*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" format="fraction" name="\1">\2</item>', text)

    def styleable(m):
        seen, parts = set(), []
        for attr in re.finditer(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            name = attr.group(1)
            if name in seen:
                continue
            seen.add(name)
            a = attr.group(0)
            if name.startswith('android:'):
                if name[8:] in known:
                    a = re.sub(r'\s+format="[^"]*"', '', a)
                else:
                    a = f'<attr name="android_{name[8:]}" format="reference|color|dimension|float|integer|string|boolean"/>'
            parts.append(a)
        return m.group(1) + '\n'.join(parts) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    # a style item for a framework attr this framework lacks
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return text


def clean_xml(text, known):
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def clean_res(src, dest, known, macros):
    for path in files_under(src):
        rel = os.path.relpath(path, src)
        folder = rel.split(os.sep)[0]
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 30:
            continue
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith('.xml'):
            shutil.copyfile(path, out)
            continue
        text = expand_macros(open(path, encoding='utf-8').read(), macros)
        text = clean_values(text, known) if folder.startswith('values') else clean_xml(text, known)
        open(out, 'w', encoding='utf-8').write(text)


def declare_ids(res_dirs, dest):
    ids = set()
    for d in res_dirs:
        for path in files_under(d):
            if path.endswith('.xml'):
                ids.update(re.findall(r'@\+?id/([\w.]+)', open(path, encoding='utf-8').read()))
    os.makedirs(os.path.join(dest, 'values'), exist_ok=True)
    with open(os.path.join(dest, 'values', 'ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'<item type="id" name="{i}"/>\n' for i in sorted(ids)) + '</resources>\n')


def library_r(r_java, packages, out):
    """App R's inner classes made open; each library package gets an R whose inner classes extend
    them through rbridge.AppR (inside a class R with an inner `id`, `id.lanmerio...` means R.id)."""
    text = open(r_java).read().replace('public static final class', 'public static class')
    open(r_java, 'w').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    os.makedirs(os.path.join(out, 'rbridge'), exist_ok=True)
    with open(os.path.join(out, 'rbridge', 'AppR.java'), 'w') as f:
        f.write('package rbridge;\n\npublic class AppR {\n' + ''.join(
            f'    public static class {k}_ extends {APP_PACKAGE}.R.{k} {{}}\n' for k in kinds) + '}\n')
    for pkg in packages:
        d = os.path.join(out, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n' + ''.join(
                f'    public static final class {k} extends rbridge.AppR.{k}_ {{}}\n' for k in kinds) + '}\n')


def resources():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aar', 'main', '*.aar')))
    own = files_under('src/main/res') + files_under('src/main/assets') + ['src/main/AndroidManifest.xml', __file__]
    key = digest(aars + own)
    if unchanged('resources', key):
        return
    known = framework_attrs()
    base = os.path.join(TARGET, 'aar-res')
    shutil.rmtree(base, ignore_errors=True)
    res_dirs, packages = ['src/main/res'], {'unnamed'}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            packages.add(re.search(r'package="([^"]+)"', manifest).group(1))
            members = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not members:
                continue
            z.extractall(os.path.join(base, 'raw', name), members)
            res_dirs.append(os.path.join(base, name))
    macros = {}
    for path in glob.glob(os.path.join(base, 'raw', '*', 'res', 'values*', '*.xml')):
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, encoding='utf-8').read()))
    for d in res_dirs[1:]:
        clean_res(os.path.join(base, 'raw', os.path.basename(d), 'res'), d, known, macros)
    shutil.rmtree(os.path.join(base, 'raw'))
    declare_ids(res_dirs, os.path.join(base, '_ids'))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(TARGET, 'android'), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-I', FRAMEWORK, '-J', gen,
           '-F', os.path.join(TARGET, 'android', 'resources.ap_')]
    for d in res_dirs + [os.path.join(base, '_ids')]:
        cmd += ['-S', d]
    if os.path.isdir('src/main/assets'):
        cmd += ['-A', 'src/main/assets']
    subprocess.run(cmd, check=True)
    packages.discard(APP_PACKAGE)
    library_r(os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java'), sorted(packages), gen)
    mark('resources', key)


def main():
    os.chdir(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
    staged_changed = stage(len(sys.argv) > 1 and sys.argv[1] == 'all')
    if staged_changed:
        purge_app_classes(os.path.join(TARGET, 'classes'), os.path.join(TARGET, 'aar', 'main'))
    extract_classes(os.path.join(TARGET, 'aar', 'main'), os.path.join(TARGET, 'classes'))
    extract_classes(os.path.join(TARGET, 'aar', 'test'), os.path.join(TARGET, 'test-classes'))
    resources()


if __name__ == '__main__':
    main()
