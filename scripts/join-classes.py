"""Joins the classes of unpacked AARs into one jar for the class path (Maven puts no AAR there).
Usage: join-classes.py OUT_JAR TEST_DIR TEST_ONLY_NAMES AAR_DIR...
An AAR whose folder name is in TEST_ONLY_NAMES (space separated) is extracted into TEST_DIR."""
import os, sys, zipfile

out, test_dir, test_only, dirs = sys.argv[1], sys.argv[2], sys.argv[3].split(), sys.argv[4:]
seen = set()
with zipfile.ZipFile(out + '.tmp', 'w', zipfile.ZIP_DEFLATED) as jar:
    for d in dirs:
        name = os.path.basename(d.rstrip('/'))
        libs = os.path.join(d, 'libs')
        jars = [os.path.join(d, 'classes.jar')]
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
        for j in jars:
            if not os.path.isfile(j):
                continue
            with zipfile.ZipFile(j) as z:
                if name in test_only:
                    z.extractall(test_dir)
                    continue
                for e in z.infolist():
                    if not e.is_dir() and e.filename not in seen:
                        seen.add(e.filename)
                        jar.writestr(e, z.read(e))
os.replace(out + '.tmp', out)
