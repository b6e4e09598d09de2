#!/usr/bin/env python3
"""Flatten Android (aar) + jar dependencies the way Gradle would, for Maven.

Why: Gradle-generated androidx POMs use exact ranges like [2.8.7] (Maven fails
with "Could not resolve version conflict") and often omit <type>aar</type>
for aar dependencies (Maven then looks for a .jar that does not exist).
Gradle itself reads .module files, so those POM bugs never show there.

This tool reads the POMs (fetched into ~/.m2 with `mvn dependency:get`/resolve),
picks the HIGHEST requested version per groupId:artifactId (Gradle semantics),
applies the <dependencyManagement> constraints of selected POMs (androidx
version alignment, e.g. all lifecycle-* to the same version), takes the type
from each artifact's own <packaging>, and prints one flat list of
<dependency> elements, each with a wildcard exclusion, to paste between the
markers in pom.xml (or writes it there with --write pom.xml).

usage: tools/resolve-deps.py deps.txt [--write pom.xml]
deps.txt: one `group:artifact:version[:scope]` per line (# comments allowed);
scope "test" marks test-only roots (their closure minus the main closure is
emitted with <scope>test</scope>); scope "provided" is emitted as is, without
its transitive deps.
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"
SKIP_SCOPES = {"test", "provided", "system", "import"}


def vkey(v):
    parts = re.split(r"[.\-]", v)
    out = []
    for p in parts:
        if p.isdigit():
            out.append((2, int(p), ""))
        else:
            q = p.lower()
            # pre-releases sort below releases
            rank = {"alpha": -4, "beta": -3, "rc": -2, "m": -3}.get(re.sub(r"\d+", "", q), 1 if q else 0)
            out.append((rank, int(re.sub(r"\D", "", q) or 0), q))
    while out and out[-1] == (2, 0, ""):
        out.pop()
    return out


def vmax(a, b):
    if a is None:
        return b
    if b is None:
        return a
    return a if vkey(a) >= vkey(b) else b


def clean_version(v):
    v = v.strip()
    m = re.match(r"^[\[(]([^,\])]*)(,([^\])]*))?[\])]$", v)
    if m:  # range: take the exact/lower bound (what Gradle would "prefer")
        lo, hi = m.group(1).strip(), (m.group(3) or "").strip()
        return lo or hi
    return v


def path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.{ext}")


def mvn_fetch(coords, ext):
    """Download many g:a:v artifacts of one extension in ONE mvn run; missing ones are ignored."""
    coords = [c for c in coords if not os.path.exists(path(*c, ext))]
    if not coords:
        return
    with tempfile.TemporaryDirectory() as d:
        deps = "".join(
            f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
            f"<type>{ext}</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
            f"</exclusion></exclusions></dependency>" for g, a, v in coords)
        with open(os.path.join(d, "pom.xml"), "w") as f:
            f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                    '<groupId>tmp</groupId><artifactId>fetch</artifactId><version>1</version>'
                    f'<packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
        r = subprocess.run(["mvn", "-B", "-q", "-f", os.path.join(d, "pom.xml"), "dependency:resolve",
                            "-DexcludeTransitive=true"], capture_output=True, text=True)
        if r.returncode != 0:
            # one missing artifact fails the whole batch: fall back to one by one
            for g, a, v in coords:
                subprocess.run(["mvn", "-B", "-q", "dependency:get", f"-Dartifact={g}:{a}:{v}:{ext}",
                                "-Dtransitive=false"], capture_output=True, text=True, cwd=d)


_pom_cache = {}


def read_pom(g, a, v):
    key = (g, a, v)
    if key in _pom_cache:
        return _pom_cache[key]
    p = path(g, a, v, "pom")
    if not os.path.exists(p):
        return None
    root = ET.parse(p).getroot()

    def t(el, name, default=None):
        x = el.find(NS + name)
        return x.text.strip() if x is not None and x.text else default

    props = {"project.version": v, "project.groupId": g, "project.artifactId": a,
             "pom.version": v, "version": v}
    dm = {}
    parent = root.find(NS + "parent")
    if parent is not None:
        pg, pa, pv = t(parent, "groupId"), t(parent, "artifactId"), t(parent, "version")
        props["project.parent.version"] = pv
        if not os.path.exists(path(pg, pa, pv, "pom")):
            mvn_fetch([(pg, pa, pv)], "pom")
        pp = read_pom(pg, pa, pv)
        if pp:
            props = {**pp["props"], **props}
            dm.update(pp["dm"])
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()

    def interp(s):
        for _ in range(5):
            s2 = re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s)
            if s2 == s:
                break
            s = s2
        return s

    for d in root.findall(f"{NS}dependencyManagement/{NS}dependencies/{NS}dependency"):
        dg, da, dv = interp(t(d, "groupId", "")), interp(t(d, "artifactId", "")), t(d, "version")
        if t(d, "scope") == "import" and dv:
            ig, ia, iv = dg, da, clean_version(interp(dv))
            mvn_fetch([(ig, ia, iv)], "pom")
            bp = read_pom(ig, ia, iv)
            if bp:
                dm.update({k: x for k, x in bp["dm"].items() if k not in dm})
        elif dv:
            dm[(dg, da)] = clean_version(interp(dv))
    deps = []
    for d in root.findall(f"{NS}dependencies/{NS}dependency"):
        scope = t(d, "scope", "compile")
        if scope in SKIP_SCOPES or t(d, "optional") == "true":
            continue
        dg, da = interp(t(d, "groupId", "")), interp(t(d, "artifactId", ""))
        dv = t(d, "version")
        dv = clean_version(interp(dv)) if dv else dm.get((dg, da))
        if t(d, "classifier"):
            continue
        deps.append((dg, da, dv))
    res = {"packaging": interp(t(root, "packaging", "jar")), "deps": deps, "dm": dm, "props": props}
    _pom_cache[key] = res
    return res


def closure(roots, floor):
    """roots: list of (g,a,v). Returns selected {GA: v} given floors; fetches POMs as needed."""
    while True:
        selected, missing = {}, set()
        stack = list(roots)
        while stack:
            g, a, v = stack.pop()
            if v is None:
                print(f"WARN: no version for {g}:{a}", file=sys.stderr)
                continue
            v = vmax(v, floor.get((g, a)))
            if (g, a) in selected and vkey(selected[(g, a)]) >= vkey(v):
                continue
            selected[(g, a)] = v
            floor[(g, a)] = v
            pom = read_pom(g, a, v)
            if pom is None:
                missing.add((g, a, v))
                continue
            stack.extend(pom["deps"])
        if missing:
            mvn_fetch(sorted(missing), "pom")
            still = [m for m in missing if not os.path.exists(path(*m, "pom"))]
            if len(still) == len(missing):
                for m in still:
                    print(f"ERROR: POM not served: {':'.join(m)}", file=sys.stderr)
                sys.exit(2)
            continue
        # alignment constraints (androidx group constraints live in <dependencyManagement>)
        changed = False
        for (g, a), v in list(selected.items()):
            for (cg, ca), cv in read_pom(g, a, v)["dm"].items():
                if (cg, ca) in selected and cg.startswith("androidx.") and vkey(cv) > vkey(floor[(cg, ca)]):
                    floor[(cg, ca)] = cv
                    changed = True
        if not changed:
            return selected


def main():
    args = sys.argv[1:]
    write = None
    if "--write" in args:
        i = args.index("--write")
        write = args[i + 1]
        del args[i:i + 2]
    roots = {"main": [], "test": [], "provided": []}
    for line in open(args[0]):
        line = line.split("#")[0].strip()
        if not line:
            continue
        p = line.split(":")
        scope = p[3] if len(p) > 3 else "main"
        roots["test" if scope == "test" else "provided" if scope == "provided" else "main"].append(tuple(p[:3]))
    mvn_fetch(roots["main"] + roots["test"], "pom")
    floor = {}
    main_sel = closure(roots["main"], floor)
    all_sel = closure(roots["main"] + roots["test"], floor)
    # versions forced up by test deps apply to main as well
    main_sel = {ga: all_sel[ga] for ga in main_sel}
    out, fetch = [], {"aar": [], "jar": []}
    for (g, a), v in sorted(all_sel.items()):
        pk = read_pom(g, a, v)["packaging"]
        if pk == "pom":
            continue
        ext = "aar" if pk == "aar" else "jar"
        fetch[ext].append((g, a, v))
    for ext, cs in fetch.items():
        mvn_fetch(cs, ext)
    for (g, a), v in sorted(all_sel.items()):
        pk = read_pom(g, a, v)["packaging"]
        if pk == "pom":
            continue
        ext = "aar" if pk == "aar" else "jar"
        if not os.path.exists(path(g, a, v, ext)):
            other = "jar" if ext == "aar" else "aar"
            mvn_fetch([(g, a, v)], other)
            if os.path.exists(path(g, a, v, other)):
                ext = other
            else:
                # KMP root publications (e.g. lifecycle-runtime) may have no artifact of
                # their own; their platform variant (-android/-jvm) is a dependency.
                print(f"NOTE: no .aar/.jar for {g}:{a}:{v} (KMP root?) - skipped", file=sys.stderr)
                continue
        scope = "" if (g, a) in main_sel else "<scope>test</scope>"
        typ = "<type>aar</type>" if ext == "aar" else ""
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"{typ}{scope}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    for g, a, v in roots["provided"]:
        out.append(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<scope>provided</scope><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")
    block = "\n".join(out)
    if write:
        s = open(write).read()
        s, n = re.subn(r"(<!-- BEGIN resolved-deps[^\n]*\n).*?([ \t]*<!-- END resolved-deps -->)",
                       lambda m: m.group(1) + block + "\n" + m.group(2), s, flags=re.S)
        if n != 1:
            sys.exit("markers <!-- BEGIN resolved-deps --> / <!-- END resolved-deps --> not found in " + write)
        open(write, "w").write(s)
        print(f"wrote {len(out)} dependencies into {write}", file=sys.stderr)
    else:
        print(block)


if __name__ == "__main__":
    main()
