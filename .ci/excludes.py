#!/usr/bin/env python3
"""Finds the Java files that compile (javac, repeated until no file fails) and writes the others as
excludes into pom.xml and README.md (between the EXCLUDES markers)."""
import os, re, subprocess, sys, tempfile

os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), ".."))
roots = ["src/main/java", "stubs"]
files = {}
for root in roots:
    for d, _, names in os.walk(root):
        for n in names:
            p = os.path.join(d, n)
            if n.endswith(".java") and not p.startswith("src/main/java/kotlin/"):
                files[p] = os.path.relpath(p, root)
# target/classes afresh: the AARs' classes and the Kotlin classes (compiled in process-sources), no stale Java classes
subprocess.run(["rm", "-rf", "target/classes"], check=True)
with tempfile.NamedTemporaryFile("r", suffix=".txt") as f:
    subprocess.run(["mvn", "-q", "-o", "-B", "process-sources", "dependency:build-classpath",
                    "-Dmdep.outputFile=" + f.name], check=True)
    cp = f.read().strip() + ":target/classes"
gen = [os.path.join(d, n) for d, _, ns in os.walk("target/generated-sources/r") for n in ns if n.endswith(".java")]
keep = set(files)
with tempfile.TemporaryDirectory() as out:
    while True:
        with open(os.path.join(out, "args"), "w") as f:
            f.write("\n".join(sorted(keep) + gen))
        r = subprocess.run(["javac", "-proc:none", "-nowarn", "-encoding", "UTF-8", "-d", out, "-cp", cp,
                            "-Xmaxerrs", "100000", "-XDshould-stop.ifError=FLOW", "@" + os.path.join(out, "args")],
                           capture_output=True, text=True)
        bad = {os.path.relpath(m) for m in re.findall(r"^(\S+\.java):\d+: error", r.stderr, re.M)} & keep
        if not bad:
            if r.returncode:
                sys.exit(r.stderr)
            break
        keep -= bad
        print(f"{len(bad)} failing, {len(keep)} left", file=sys.stderr)
excluded = sorted(files[p] for p in files if p not in keep)
pom = open("pom.xml").read()
block = "".join(f"            <exclude>{e.replace('$', '*')}</exclude>\n" for e in excluded)
pom = re.sub(r"(<!-- EXCLUDES-BEGIN[^\n]*\n)(.*?)([ \t]*<!-- EXCLUDES-END)", lambda m: m.group(1) + block + m.group(3), pom, flags=re.S)
open("pom.xml", "w").write(pom)
if os.path.exists("README.md"):
    readme = open("README.md").read()
    block = "".join(f"- {e}\n" for e in excluded)
    readme = re.sub(r"(<!-- EXCLUDES-BEGIN -->\n)(.*?)(<!-- EXCLUDES-END -->)", lambda m: m.group(1) + block + m.group(3), readme, flags=re.S)
    open("README.md", "w").write(readme)
print(f"{len(keep)} files compile, {len(excluded)} excluded")
