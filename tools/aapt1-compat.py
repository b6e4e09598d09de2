#!/usr/bin/env python3
"""Make aar resources (compiled for aapt2 / recent compileSdk) digestible by
Debian's aapt v1 linked against Debian's framework-res.apk (Android 10, API 29).

usage: aapt1-compat.py FRAMEWORK_RES_APK COMPAT_RES_OUT RES_DIR...   (rewrites files in place;
       COMPAT_RES_OUT/values/attrs.xml declares the renamed local attrs, pass it to aapt as a last -S)

Rewrites:
  * <id name="x"/>                      -> <item type="id" name="x"/>  (aapt1 has no <id> tag)
  * <attr name="android:x" format=".."/> -> <attr name="android:x"/>     (aapt1: "already defined")
  * android:x unknown to API 29 (e.g. android:lStar, API 31):
      - in <declare-styleable>: renamed to a local attr "android_x", so the generated
        field name stays Styleable_android_x (library code reads it via its R class)
      - <item name="android:x"> in styles: dropped
      - android:x="..." attributes in layout/drawable/... XML: dropped
  * references @android:type/x or ?android:attr/x unknown to API 29: the item/attribute is dropped
"""
import os, re, subprocess, sys

fw, compat_out, dirs = sys.argv[1], sys.argv[2], sys.argv[3:]
public = set()  # ("attr", "lStar") ...
out = subprocess.run(["aapt", "dump", "resources", fw], capture_output=True, text=True).stdout
for m in re.finditer(r"spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+): flags=0x40000000", out):
    public.add((m.group(1), m.group(2)))
attrs = {n for t, n in public if t == "attr"}


def known_ref(t, n):
    return (t, n) in public or (t, n.replace(".", "_")) in public


ref_re = re.compile(r"[@?]android:(?:(\w+)/)?([\w.]+)")


def refs_ok(text):
    for m in ref_re.finditer(text):
        t = m.group(1) or "attr"
        if not known_ref(t, m.group(2)):
            return False
    return True


# resource dirs for API > 29 (values-v31, drawable-v30, ...) need framework symbols aapt1's
# framework-res (API 29) lacks: drop them; the runtime then uses the base resources
import shutil
for d in dirs:
    for sub in os.listdir(d):
        m = re.search(r"-v(\d+)$", sub)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(d, sub))

# aapt2 <macro name="m">body</macro> + @macro/m references (material 1.6+): inline the bodies
macros = {}
for d in dirs:
    for sub in os.listdir(d):
        if sub.startswith("values") and os.path.isdir(os.path.join(d, sub)):
            for f in os.listdir(os.path.join(d, sub)):
                if f.endswith(".xml"):
                    txt = open(os.path.join(d, sub, f), encoding="utf-8").read()
                    for m in re.finditer(r"<macro\s+name=\"([^\"]+)\"\s*>(.*?)</macro>", txt, flags=re.S):
                        macros[m.group(1)] = m.group(2).strip()


def expand_macros(s):
    for _ in range(10):
        s2 = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), s)
        if s2 == s:
            break
        s = s2
    return s


# aapt1 cannot resolve forward @id/x references to an @+id/x later in the same file:
# declare every @+id of the libraries up front (compat-res/values/ids.xml)
all_ids = set()
for d in dirs:
    for sub in os.listdir(d):
        if os.path.isdir(os.path.join(d, sub)) and not sub.startswith("values"):
            for f in os.listdir(os.path.join(d, sub)):
                if f.endswith(".xml"):
                    all_ids |= set(re.findall(r"@\+id/([\w.]+)", open(os.path.join(d, sub, f), encoding="utf-8").read()))

changed_files = 0
new_local_attrs = set()
for d in dirs:
    for sub in sorted(os.listdir(d)):
        sd = os.path.join(d, sub)
        if not os.path.isdir(sd):
            continue
        for f in sorted(os.listdir(sd)):
            if not f.endswith(".xml"):
                continue
            p = os.path.join(sd, f)
            s = open(p, encoding="utf-8").read()
            o = s
            s = re.sub(r"\s*<macro\s+name=\"[^\"]+\"\s*>.*?</macro>", "", s, flags=re.S)
            if macros:
                s = expand_macros(s)
            if sub.startswith("values"):
                # aapt2 accepts fractions in <dimen>; aapt1 needs an explicit format
                s = re.sub(r"<dimen\s+name=\"([^\"]+)\"\s*>\s*(-?[\d.]+%p?)\s*</dimen>",
                           r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
                s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*/>", r'<item type="id" name="\1"/>', s)
                s = re.sub(r"<id\s+name=\"([^\"]+)\"\s*>\s*</id>", r'<item type="id" name="\1"/>', s)
                s = re.sub(r"<attr\s+format=\"[^\"]*\"\s+name=\"(android:\w+)\"\s*/>", r'<attr name="\1"/>', s)
                s = re.sub(r"<attr\s+name=\"(android:\w+)\"\s+format=\"[^\"]*\"\s*/>", r'<attr name="\1"/>', s)

                def styleable_attr(m):
                    n = m.group(1)
                    if n in attrs:
                        return m.group(0)
                    new_local_attrs.add("android_" + n)
                    return f'<attr name="android_{n}"/>'
                s = re.sub(r"<attr\s+name=\"android:(\w+)\"\s*/>", styleable_attr, s)

                def item(m):
                    whole, name, body = m.group(0), m.group(1), m.group(2)
                    if name.startswith("android:") and name[8:] not in attrs:
                        return ""
                    if not refs_ok(body):
                        return ""
                    return whole
                s = re.sub(r"<item\s+name=\"([^\"]+)\"[^>]*>(.*?)</item>", item, s, flags=re.S)
                # any other value (<color>, <dimen>, <style parent>...) referring to unknown framework resources
                s = re.sub(r"<(color|dimen|string|integer|bool|drawable|fraction)\s+name=\"[^\"]+\"[^>]*>(.*?)</\1>",
                           lambda m: m.group(0) if refs_ok(m.group(2)) else "", s, flags=re.S)
                s = re.sub(r"<item\s+name=\"(android:\w+)\"\s*/>",
                           lambda m: "" if m.group(1)[8:] not in attrs else m.group(0), s)
            else:
                def xml_attr(m):
                    n, v = m.group(1), m.group(2)
                    if n not in attrs or not refs_ok(v):
                        return ""
                    return m.group(0)
                s = re.sub(r"\s+android:(\w+)=\"([^\"]*)\"", xml_attr, s)
                s = re.sub(r"\s+\w+:\w+=\"([^\"]*)\"",
                           lambda m: m.group(0) if refs_ok(m.group(1)) else "", s)
            if s != o:
                open(p, "w", encoding="utf-8").write(s)
                changed_files += 1
os.makedirs(os.path.join(compat_out, "values"), exist_ok=True)
prev = os.path.join(compat_out, "values", "attrs.xml")
if os.path.exists(prev):  # keep names found on earlier (incremental) runs
    new_local_attrs |= set(re.findall(r'name="(android_\w+)"', open(prev).read()))
with open(prev, "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in sorted(new_local_attrs):
        f.write(f'    <attr name="{n}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>\n')
    f.write("</resources>\n")
prev_ids = os.path.join(compat_out, "values", "ids.xml")
if os.path.exists(prev_ids):
    all_ids |= set(re.findall(r'name="([\w.]+)"', open(prev_ids).read()))
with open(prev_ids, "w") as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for n in sorted(all_ids):
        f.write(f'    <item type="id" name="{n}"/>\n')
    f.write("</resources>\n")
print(f"aapt1-compat: rewrote {changed_files} files; renamed unknown android attrs: {sorted(new_local_attrs)}")
