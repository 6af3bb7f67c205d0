#!/usr/bin/env python3
"""The Android half of the Maven build, run by exec-maven-plugin in generate-sources.

1. Copies src/main/java to target/app-src, leaving out the paths that build/not-built.txt lists.
2. Unpacks every AAR once into target/aar/<name>/ and its classes into target/classes (main scope)
   or target/test-classes (test scope only).
3. Copies each AAR's res/ with the fixes that Debian's aapt (Android 10) needs, builds a small second
   "android" package of the public framework resources that android-all has and framework-res.apk lacks,
   merges the libraries' components into the app manifest, and runs aapt once: com.brilatro.R (and the
   same ids for the former module packages), target/resources.ap_, and one R class per library package.
4. Writes com/android/tools/test_config.properties, which Robolectric reads.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
APP_PACKAGE = "com.brilatro"
EXTRA_PACKAGES = ["com.brilatro.uicomponent", "com.brilatro.onboarding", "com.brilatro.overlay"]
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
ANDROID_NS = "http://schemas.android.com/apk/res/android"
TOOLS_NS = "http://schemas.android.com/tools"
COMPONENTS = ("activity", "activity-alias", "service", "receiver", "provider")


def path(*parts):
    return os.path.join(TARGET, *parts)


def read_classpath(name):
    with open(path(name)) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def copy_sources():
    listed = set()
    with open(os.path.join(ROOT, "build", "not-built.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                listed.add(line)
    src = os.path.join(ROOT, "src", "main", "java")
    dest = path("app-src")
    shutil.rmtree(dest, ignore_errors=True)
    # classes of sources that were renamed or listed since the last build must not stay on the class path
    for top in ("com/brilatro", "com/example"):
        shutil.rmtree(path("classes", top), ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            full = os.path.join(folder, name)
            rel = os.path.relpath(full, ROOT)
            if rel in listed:
                continue
            out = os.path.join(dest, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            shutil.copy2(full, out)


def unzip_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for info in z.infolist():
            n = info.filename
            if n.endswith("/") or n == "module-info.class" or n.endswith("/module-info.class"):
                continue
            if n.startswith("META-INF/") and (n.endswith(".MF") or n.endswith(".SF") or n.endswith(".RSA")):
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(z.read(info))


def unpack_aars():
    main = set(read_classpath("aar-main.txt"))
    aars = []
    for aar in read_classpath("aar-all.txt"):
        name = os.path.basename(aar)[:-4]
        dest = path("aar", name)
        if not os.path.isdir(dest):
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
        classes = path("classes" if aar in main else "test-classes")
        marker = os.path.join(classes, ".aar-" + name)
        if not os.path.exists(marker):
            jars = [os.path.join(dest, "classes.jar")]
            libs = os.path.join(dest, "libs")
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
            for jar in jars:
                if os.path.exists(jar):
                    unzip_jar(jar, classes)
            os.makedirs(classes, exist_ok=True)
            open(marker, "w").close()
        aars.append((name, dest))
    return aars


# ---- library resources -------------------------------------------------------------------------

ID_TAG = re.compile(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)')
MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]+")(?:\s+format="[^"]*")?')
PERCENT_DIMEN = re.compile(r'<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%)\s*</dimen>')
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def fix_aar_res(name, res):
    dest = path("aar-res", name)
    if os.path.isdir(dest):
        return dest
    os.makedirs(dest)
    texts = {}
    macros = {}
    for folder, _, files in os.walk(res):
        for f in files:
            full = os.path.join(folder, f)
            rel = os.path.relpath(full, res)
            if f.endswith(".xml"):
                with open(full, encoding="utf-8") as fh:
                    text = fh.read()
                for m in MACRO.finditer(text):
                    macros[m.group(1)] = m.group(2).strip()
                texts[rel] = text
            else:
                out = os.path.join(dest, rel)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(full, out)
    for _ in range(5):
        for k, v in macros.items():
            macros[k] = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), v)
    for rel, text in texts.items():
        text = MACRO.sub("", text)
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = ID_TAG.sub(r'<item type="id" name="\1"/>', text)
        text = ANDROID_ATTR_FORMAT.sub(r"<attr \1", text)
        text = PERCENT_DIMEN.sub(r'<item name="\1" type="dimen">\2</item>', text)
        out = os.path.join(dest, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w", encoding="utf-8") as fh:
            fh.write(text)
    return dest


def declared_ids(res_dirs):
    """Every id referenced as @id/x or @+id/x, declared up front so that forward references resolve."""
    ids = set()
    for res in res_dirs:
        for folder, _, files in os.walk(res):
            for f in files:
                if f.endswith(".xml"):
                    with open(os.path.join(folder, f), encoding="utf-8") as fh:
                        for m in ID_REF.finditer(fh.read()):
                            ids.add(m.group(1))
    dest = path("res-ids")
    os.makedirs(os.path.join(dest, "values"), exist_ok=True)
    with open(os.path.join(dest, "values", "ids.xml"), "w") as fh:
        fh.write("<resources>\n")
        for i in sorted(ids):
            fh.write('  <item type="id" name="%s"/>\n' % i)
        fh.write("</resources>\n")
    return dest


# ---- framework resources missing from framework-res.apk ------------------------------------------

VALUE_TYPES = {
    "attr": lambda n: '<attr name="%s" format="reference|string|integer|boolean|color|float|dimension|fraction"/>' % n,
    "color": lambda n: '<color name="%s">#ff808080</color>' % n,
    "dimen": lambda n: '<dimen name="%s">0dp</dimen>' % n,
    "string": lambda n: '<string name="%s">%s</string>' % (n, n),
    "integer": lambda n: '<integer name="%s">0</integer>' % n,
    "bool": lambda n: '<bool name="%s">false</bool>' % n,
    "id": lambda n: '<item type="id" name="%s"/>' % n,
    "drawable": lambda n: '<drawable name="%s">#00000000</drawable>' % n,
    "style": lambda n: '<style name="%s"/>' % n,
}


def framework_extra(android_all):
    out = path("framework-extra", "extra.apk")
    if os.path.exists(out):
        return out
    dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK_RES], capture_output=True, text=True).stdout
    have = set(re.findall(r"spec resource 0x[0-9a-f]+ android:([a-z]+)/([^:]+):", dump))
    entries = []
    for rtype, make in VALUE_TYPES.items():
        javap = subprocess.run(["javap", "-cp", android_all, "-constants", "android.R$" + rtype],
                               capture_output=True, text=True).stdout
        for field, value in re.findall(r"public static final int (\w+) = (-?\d+);", javap):
            name = field.replace("_", ".") if rtype == "style" else field
            if (rtype, name) not in have:
                entries.append((rtype, name, int(value) & 0xFFFFFFFF, make(name)))
    res = path("framework-extra", "res", "values")
    os.makedirs(res, exist_ok=True)
    with open(os.path.join(res, "values.xml"), "w") as fh:
        fh.write("<resources>\n")
        for rtype, name, value, text in entries:
            fh.write("  %s\n" % text)
        fh.write("</resources>\n")
    with open(os.path.join(res, "public.xml"), "w") as fh:
        fh.write("<resources>\n")
        for rtype, name, value, _ in entries:
            fh.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (rtype, name, value))
        fh.write("</resources>\n")
    manifest = path("framework-extra", "AndroidManifest.xml")
    with open(manifest, "w") as fh:
        fh.write('<manifest xmlns:android="%s" package="android"/>\n' % ANDROID_NS)
    subprocess.run(["aapt", "package", "-x", "-f", "-M", manifest,
                    "-S", path("framework-extra", "res"), "-F", out], check=True)
    return out


# ---- manifest ----------------------------------------------------------------------------------

def merge_manifest(aars):
    ET.register_namespace("android", ANDROID_NS)
    ET.register_namespace("tools", TOOLS_NS)
    app_tree = ET.parse(os.path.join(ROOT, "src", "main", "AndroidManifest.xml"))
    app = app_tree.getroot().find("application")
    key = "{%s}name" % ANDROID_NS
    known = {c.get(key): c for c in app if c.tag in COMPONENTS}
    for name, dest in aars:
        lib_manifest = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(lib_manifest):
            continue
        with open(lib_manifest, encoding="utf-8") as fh:
            text = fh.read().replace("${applicationId}", APP_PACKAGE)
        root = ET.fromstring(text)
        lib_app = root.find("application")
        if lib_app is None:
            continue
        lib_package = root.get("package")
        for comp in lib_app:
            if comp.tag not in COMPONENTS or comp.get("{%s}node" % TOOLS_NS) == "remove":
                continue
            cname = comp.get(key)
            if cname.startswith("."):
                cname = lib_package + cname
                comp.set(key, cname)
            if cname in known:
                names = {m.get(key) for m in known[cname]}
                for child in comp:
                    if child.get(key) not in names:
                        known[cname].append(child)
            else:
                known[cname] = comp
                app.append(comp)
    for element in app_tree.getroot().iter():
        for attr in [a for a in element.attrib if a.startswith("{%s}" % TOOLS_NS)]:
            del element.attrib[attr]
    out = path("manifest", "AndroidManifest.xml")
    os.makedirs(os.path.dirname(out), exist_ok=True)
    app_tree.write(out, encoding="utf-8", xml_declaration=True)
    return out


# ---- R classes -----------------------------------------------------------------------------------

R_LINE = re.compile(r"^(int(?:\[\])?) (\w+) (\w+) (.*)$")


def read_symbols(r_txt):
    symbols = {}
    with open(r_txt) as fh:
        for line in fh:
            m = R_LINE.match(line.strip())
            if m:
                symbols[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return symbols


def write_library_r(aars, app_symbols, gen):
    wanted = {}
    for name, dest in aars:
        r_txt = os.path.join(dest, "R.txt")
        manifest = os.path.join(dest, "AndroidManifest.xml")
        if not os.path.exists(r_txt) or not os.path.exists(manifest):
            continue
        with open(manifest, encoding="utf-8") as fh:
            package = re.search(r'package="([^"]+)"', fh.read()).group(1)
        if package == APP_PACKAGE or package.startswith(APP_PACKAGE + "."):
            continue
        wanted.setdefault(package, {}).update(read_symbols(r_txt))
    for package, lib_symbols in wanted.items():
        rel = os.path.join(*package.split("."), "R.java")
        if os.path.exists(os.path.join(ROOT, "src", "main", "java", rel)):
            continue  # the first commit holds this R class; build that copy
        by_type = {}
        for (rtype, name), (lib_kind, _) in sorted(lib_symbols.items()):
            kind, value = app_symbols.get((rtype, name), (lib_kind, "{ }" if lib_kind == "int[]" else "0"))
            by_type.setdefault(rtype, []).append("    public static final %s %s = %s;" % (kind, name, value))
        out = os.path.join(gen, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, "w") as fh:
            fh.write("package %s;\n\npublic final class R {\n  private R() {}\n" % package)
            for rtype, lines in by_type.items():
                fh.write("  public static final class %s {\n    private %s() {}\n%s\n  }\n"
                         % (rtype, rtype, "\n".join(lines)))
            fh.write("}\n")


def run_aapt(aars, android_all):
    extra = framework_extra(android_all)
    lib_res = [fix_aar_res(name, os.path.join(dest, "res")) for name, dest in aars
               if os.path.isdir(os.path.join(dest, "res"))]
    app_res = os.path.join(ROOT, "src", "main", "res")
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + lib_res
    ids = declared_ids(res_dirs)
    manifest = merge_manifest(aars)
    gen = path("generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = path("r-txt")
    os.makedirs(symbols, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch", "-M", manifest,
           "-I", FRAMEWORK_RES, "-I", extra, "-J", gen, "--output-text-symbols", symbols,
           "-F", path("resources.ap_"), "--extra-packages", ":".join(EXTRA_PACKAGES)]
    for res in res_dirs + [ids]:
        cmd += ["-S", res]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    write_library_r(aars, read_symbols(os.path.join(symbols, "R.txt")), gen)
    return manifest


def main():
    copy_sources()
    aars = unpack_aars()
    with open(path("android-all.txt")) as fh:
        android_all = fh.read().strip()
    manifest = run_aapt(aars, android_all)
    config = path("test-classes", "com", "android", "tools", "test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w") as fh:
        fh.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                 % (manifest, path("resources.ap_"), APP_PACKAGE))


if __name__ == "__main__":
    main()
