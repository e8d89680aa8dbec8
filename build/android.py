#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

Unpacks the AARs listed by maven-dependency-plugin (target/aars.txt, target/test-aars.txt) into
target/classes (test-only ones into target/test-classes), rewrites their res/ into the aapt v1
dialect, runs Debian's aapt to make R.java and target/resources.ap_, and writes for each library
package a small R whose inner classes extend the app's, so library code finds its ids.

usage: android.py <target dir> <app package> <framework-res.apk>
"""
import glob, os, re, shutil, subprocess, sys, zipfile

target, package, framework = sys.argv[1:4]
root = os.path.dirname(target)
gen = os.path.join(target, 'generated-sources', 'r')
work = os.path.join(target, 'aar')


def listed(name):
    path = os.path.join(target, name)
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in re.split(r'[:\n]', text) if p]


def unpack_classes(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(work, 'tmp.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    for entry in j.namelist():
                        if entry.endswith('.class') and not entry.endswith('module-info.class'):
                            j.extract(entry, dest)


MACRO = re.compile(r'<macro name="([^"]+)">([^<]*)</macro>')


def fix_values(text, macros):
    text = MACRO.sub('', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([-0-9.]+%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)

    def styleable(m):
        seen, out = set(), []
        for line in m.group(0).split('\n'):
            a = re.search(r'<attr\b[^>]*?\bname="([^"]+)"', line)
            if a:
                if a.group(1) in seen:
                    continue
                seen.add(a.group(1))
                if a.group(1).startswith('android:') and '/>' in line:
                    line = re.sub(r'\s+format="[^"]*"', '', line)
            out.append(line)
        return '\n'.join(out)

    text = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', styleable, text, flags=re.S)
    return text


def copy_res(src, dest, macros):
    for folder in os.listdir(src):
        v = re.search(r'-v(\d+)', folder)
        if v and int(v.group(1)) > 29:
            continue
        for path in glob.glob(os.path.join(src, folder, '*')):
            out = os.path.join(dest, folder, os.path.basename(path))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not path.endswith('.xml'):
                shutil.copy(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], text)
            text = text.replace('android:lStar', 'lStarAndroid')
            if folder.startswith('values'):
                text = fix_values(text, macros)
            else:
                text = re.sub(r'"@id/', '"@+id/', text)
            open(out, 'w', encoding='utf-8').write(text)


def main():
    os.makedirs(work, exist_ok=True)
    aars = listed('aars.txt')
    classes = os.path.join(target, 'classes')
    tests = os.path.join(target, 'test-classes')
    for aar in listed('test-aars.txt'):
        if aar not in aars:
            stamp = os.path.join(work, os.path.basename(aar) + '.test')
            if not os.path.exists(stamp):
                unpack_classes(aar, tests)
                open(stamp, 'w').close()

    res_dirs, packages = [], []
    macros = {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(work, name)
        if not os.path.exists(os.path.join(dest, '.done')):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry.startswith('res/') or entry == 'AndroidManifest.xml':
                        z.extract(entry, dest)
            unpack_classes(aar, classes)
            open(os.path.join(dest, '.done'), 'w').close()
        manifest = open(os.path.join(dest, 'AndroidManifest.xml'), encoding='utf-8').read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        for values in glob.glob(os.path.join(dest, 'res', 'values*', '*.xml')):
            for m in MACRO.finditer(open(values, encoding='utf-8').read()):
                macros[m.group(1)] = m.group(2).strip()
        if os.path.isdir(os.path.join(dest, 'res')):
            res_dirs.append(dest)

    fixed = os.path.join(target, 'aar-res')
    shutil.rmtree(fixed, ignore_errors=True)
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
            '-M', os.path.join(root, 'src/main/AndroidManifest.xml'), '-I', framework,
            '-S', os.path.join(root, 'src/main/res')]
    for dest in res_dirs:
        out = os.path.join(fixed, os.path.basename(dest))
        copy_res(os.path.join(dest, 'res'), out, macros)
        args += ['-S', out]
    compat = os.path.join(fixed, 'compat', 'values')
    os.makedirs(compat)
    open(os.path.join(compat, 'attrs.xml'), 'w').write(
        '<resources><attr name="lStarAndroid" format="float"/></resources>\n')
    args += ['-S', os.path.dirname(compat)]
    assets = os.path.join(root, 'src/main/assets')
    if os.path.isdir(assets):
        args += ['-A', assets]
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    args += ['-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(args, check=True)

    r_java = os.path.join(gen, *package.split('.'), 'R.java')
    text = open(r_java, encoding='utf-8').read()
    text = text.replace('public static final class', 'public static class')
    text = text.replace('ColorStateListItem_lStarAndroid', 'ColorStateListItem_android_lStar')
    open(r_java, 'w', encoding='utf-8').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    for lib in sorted(set(packages) - {package}):
        path = os.path.join(gen, *lib.split('.'), 'R.java')
        os.makedirs(os.path.dirname(path), exist_ok=True)
        body = ''.join(f'    public static class {k} extends {package}.R.{k} {{}}\n' for k in kinds)
        open(path, 'w').write(f'package {lib};\n\npublic final class R {{\n{body}}}\n')


main()
