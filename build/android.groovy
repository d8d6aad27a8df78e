// Build step run by gmavenplus in generate-sources: brings the project's chosen sources and the AARs into the build.
// 1. copies src/main/java, less the files that build/excluded-sources.txt names (and an untracked build/excluded-local.txt
//    for work in progress), to target/src-main;
// 2. unpacks every AAR and puts its classes.jar on the class path;
// 3. runs Debian's aapt over src/main/res and the AARs' res/ to make the R classes and the resource apk;
// 4. writes the test_config.properties through which Robolectric finds them.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir
def target = new File(project.build.directory)
def javaRoot = new File(base, 'src/main/java')
def srcOut = new File(target, 'src-main')

// 1. the sources that are in the build
def excludes = ['excluded-sources.txt', 'excluded-local.txt'].collect { new File(base, 'build/' + it) }.findAll { it.exists() }
        .collectMany { it.readLines()*.trim() }.findAll { it && !it.startsWith('#') }
def matchers = excludes.collect { FileSystems.default.getPathMatcher("glob:" + it) }
srcOut.deleteDir(); srcOut.mkdirs()
def pkgRoot = javaRoot.toPath().resolve('no/priteria/nrkut')
javaRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = pkgRoot.relativize(f.toPath())
    if (matchers.any { it.matches(rel) }) return
    def out = srcOut.toPath().resolve(javaRoot.toPath().relativize(f.toPath()))
    Files.createDirectories(out.parent)
    Files.copy(f.toPath(), out)
}
project.compileSourceRoots.clear()
project.addCompileSourceRoot(srcOut.path)
project.addCompileSourceRoot(new File(base, 'stubs').path)
def rGen = new File(target, 'generated-sources/r')
project.addCompileSourceRoot(rGen.path)

// 2. AARs on the class path
def frameworkApk = '/usr/share/android-framework-res/framework-res.apk'
def apiAttrs = new HashSet()
def dump = ['aapt', 'dump', 'resources', frameworkApk].execute()
dump.inputStream.eachLine { l -> def m = l =~ / android:attr\/(\w+):/; if (m.find()) apiAttrs << m.group(1) }
dump.waitFor()

def aarRoot = new File(target, 'aars')
def resDirs = []
def packages = []
def removedAttrs = [:].withDefault { new TreeSet() }   // styleable -> android attrs newer than framework-res
def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def o = new File(dest, e.name)
            if (e.directory) { o.mkdirs(); return }
            o.parentFile.mkdirs()
            o.withOutputStream { os -> os << z.getInputStream(e) }
        }
    }
}
def fixXml = { File f, Map macros ->
    def t = f.getText('UTF-8'); def o = t
    // aapt1 knows no macros: each @macro/ reference becomes the macro's value
    for (int i = 0; i < 5 && t.contains('@macro/'); i++) t = t.replaceAll(/@macro\/(\w+)/) { all, n -> macros[n] ?: all }
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
    t = t.replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
    if (f.parentFile.name.startsWith('values')) {
        t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:\w+)"/, '<attr name="$1"')
        t = t.replaceAll(/<dimen\s+name="(\w+)"\s*>([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        t = t.replaceAll(/(?s)\s*<macro\s+name="[^"]+"\s*>.*?<\/macro>/, '')
        t = t.replaceAll(/(?s)<declare-styleable\s+name="([^"]+)"\s*>(.*?)<\/declare-styleable>/) { all, name, body ->
            def nb = body.replaceAll(/(?s)<attr\s+name="android:(\w+)"\s*(\/>|>.*?<\/attr>)/) { a, attr, rest ->
                if (apiAttrs.contains(attr)) return a
                removedAttrs[name] << attr; return ''
            }
            "<declare-styleable name=\"${name}\">${nb}</declare-styleable>"
        }
        t = t.replaceAll(/(?s)<item\s+name="android:(\w+)"[^>]*>[^<]*<\/item>/) { a, attr -> apiAttrs.contains(attr) ? a : '' }
    }
    t = t.replaceAll(/\sandroid:(\w+)="[^"]*"/) { a, attr -> apiAttrs.contains(attr) ? a : '' }
    if (t != o) f.write(t, 'UTF-8')
}
def symbols = [:]   // library package -> the R fields its R.txt names
project.artifacts.each { a ->
    if (a.type != 'aar') return
    def dir = new File(aarRoot, "${a.groupId}-${a.artifactId}-${a.version}")
    def fresh = !dir.exists()
    if (fresh) {
        unzip(a.file, dir)
        def res = new File(dir, 'res')
        def macros = [:]
        if (res.exists()) res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (f.name.endsWith('.xml') && f.parentFile.name.startsWith('values')) (f.text =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { all, n, v -> macros[n] = v.trim() }
        }
        if (res.exists()) res.eachFileRecurse(groovy.io.FileType.FILES) { if (it.name.endsWith('.xml')) fixXml(it, macros) }
        // folders for APIs newer than framework-res are left out; ids only referenced (aapt2 allows that) are declared
        if (res.exists()) res.eachDir { d -> def m = d.name =~ /-v(\d+)/; if (m.find() && (m.group(1) as int) > 29) d.deleteDir() }
        def declared = new HashSet(), used = new HashSet()
        if (res.exists()) res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
            if (!f.name.endsWith('.xml')) return
            def t = f.text
            (t =~ /<item\s+type="id"\s+name="(\w+)"/).each { declared << it[1] }
            (t =~ /<item\s+name="(\w+)"\s+type="id"/).each { declared << it[1] }
            (t =~ /"@id\/(\w+)"/).each { used << it[1] }
        }
        used.removeAll(declared)
        if (used) { new File(res, 'values').mkdirs(); new File(res, 'values/aapt1_ids.xml').text = '<resources>\n' + used.collect { "  <item type=\"id\" name=\"$it\"/>" }.join('\n') + '\n</resources>\n' }
        new File(dir, 'removed-attrs.txt').text = removedAttrs.collect { k, v -> "$k=${v.join(',')}" }.join('\n')
        removedAttrs.clear()
    }
    new File(dir, 'removed-attrs.txt').eachLine { l -> if (l.contains('=')) { def (k, v) = l.split('=', 2); removedAttrs[k].addAll(v.split(',')) } }
    def jar = new File(dir, 'classes.jar')
    if (!jar.exists()) new ZipOutputStream(new FileOutputStream(jar)).withCloseable { it.putNextEntry(new ZipEntry('META-INF/')); it.closeEntry() }
    a.file = jar
    def h = new DefaultArtifactHandler('aar'); h.addedToClasspath = true; h.extension = 'jar'; h.language = 'java'
    a.artifactHandler = h
    def res = new File(dir, 'res')
    def rtxt = new File(dir, 'R.txt')
    if (res.exists() && res.list().length > 0) resDirs << res
    if (rtxt.exists() && rtxt.length() > 0) {
        def m = new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/
        if (m.find()) {
            if (!packages.contains(m.group(1))) packages << m.group(1)
            def keep = symbols.computeIfAbsent(m.group(1)) { new HashSet() }
            rtxt.eachLine { l -> def p = l.split(' '); if (p.length > 2) keep << p[1] + '/' + p[2] }
        }
    }
}

// 3. aapt: R classes for the app and each library, and the resource apk
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def appRes = new File(base, 'src/main/res')
def apk = new File(target, 'resources.ap_')
def stamp = new File(rGen, '.stamp')
def newest = 0L
[appRes, manifest, new File(base, 'build/android.groovy'), new File(base, 'pom.xml')].each { f -> if (f.exists()) { if (f.isFile()) newest = Math.max(newest, f.lastModified()) else f.eachFileRecurse { newest = Math.max(newest, it.lastModified()) } } }
if (!stamp.exists() || stamp.lastModified() < newest || !apk.exists()) {
    rGen.deleteDir(); rGen.mkdirs()
    def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest.path]
    if (appRes.exists()) cmd += ['-S', appRes.path]
    resDirs.each { cmd += ['-S', it.path] }
    cmd += ['-I', frameworkApk, '-J', rGen.path, '-F', apk.path]
    if (packages) cmd += ['--extra-packages', packages.join(':')]
    def p = cmd.execute()
    def err = new StringBuffer(); p.consumeProcessErrorStream(err); p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

    // android attributes newer than framework-res go back into the styleables with their real ids
    def androidAll = project.artifacts.find { it.artifactId == 'android-all' }
    def attrClass = new URLClassLoader([androidAll.file.toURI().toURL()] as URL[], (ClassLoader) null).loadClass('android.R$attr')
    rGen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (f.name != 'R.java') return
        def t = f.text
        removedAttrs.each { styleable, attrs ->
            def am = t =~ /(?s)public static final int\[\] ${styleable} = \{([^}]*)\};/
            if (!am.find()) return
            def ids = am.group(1).split(',')*.trim().findAll { it }.collect { Long.decode(it) }
            def fm = t =~ /public static final int ${styleable}_(\w+) = (\d+);/
            def entries = []
            while (fm.find()) entries << [fm.group(1), ids[fm.group(2) as int]]
            attrs.each { attr -> try { entries << ['android_' + attr, (long) attrClass.getField(attr).getInt(null)] } catch (NoSuchFieldException e) { } }
            entries = entries.unique { it[0] }.sort { it[1] }
            def body = entries.collect { String.format('0x%08x', it[1]) }.join(', ')
            def fields = entries.withIndex().collect { e, i -> "        public static final int ${styleable}_${e[0]} = ${i};" }.join('\n')
            t = t.replaceAll(/public static final int ${styleable}_\w+ = \d+;\n/, '')
            t = t.replace(am.group(0), "public static final int[] ${styleable} = {\n            ${body}\n        };\n" + fields)
        }
        // a library's R keeps the fields its R.txt names; javadoc goes
        def pkg = rGen.toPath().relativize(f.parentFile.toPath()).toString().replace('/', '.')
        def keep = symbols[pkg]
        def out = new StringBuilder(), cls = null, inComment = false, skipping = false
        t.eachLine { l ->
            def s = l.trim()
            if (inComment) { if (s.endsWith('*/')) inComment = false; return }
            if (s.startsWith('/*')) { if (!s.endsWith('*/')) inComment = true; return }
            if (skipping) { if (s.endsWith(';')) skipping = false; return }
            def cm = s =~ /^public static final class (\w+) \{/
            if (cm.find()) cls = cm.group(1)
            def fm = s =~ /^public static final int(\[\])? (\w+)\s*=/
            if (keep != null && fm.find() && !keep.contains(cls + '/' + fm.group(2))) { if (!s.endsWith(';')) skipping = true; return }
            out.append(l).append('\n')
        }
        f.write(out.toString())
    }
    stamp.text = ''
}

// 4. Robolectric's resource configuration
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.absolutePath}\nandroid_merged_manifest=${manifest.absolutePath}\nandroid_custom_package=no.priteria.nrkut\n"
