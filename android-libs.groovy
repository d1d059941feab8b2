// Run by gmavenplus in the initialize phase (see pom.xml, property android.libs).
// 1. Resolves the Android libraries the way Gradle does: each module's .module metadata (else its POM),
//    following available-at redirects; the highest requested version wins.
// 2. Unpacks every AAR and puts classes.jar and libs/*.jar on the class paths as system-scoped dependencies.
// 3. Runs Debian's aapt over src/main/res and the AARs' res/ into a resource APK.
// 4. Writes each AAR's R class into target/generated-sources/android-r.
// 5. Writes com/android/tools/test_config.properties for Robolectric.
import groovy.json.JsonSlurper
import org.apache.maven.artifact.versioning.ComparableVersion
import org.apache.maven.model.Dependency
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def repoSystem = session.container.lookup(RepositorySystem)
def repoSession = session.repositorySession
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
def base = project.basedir
def skipGroups = ['org.jetbrains.kotlin', 'org.jetbrains.kotlinx', 'com.squareup.okhttp3', 'com.squareup.okio']

File fetch(RepositorySystem rs, def rss, def repos, String g, String a, String v, String cls, String ext) {
    try {
        def req = new ArtifactRequest(new DefaultArtifact(g, a, cls ?: '', ext, v), repos, null)
        return rs.resolveArtifact(rss, req).artifact.file
    } catch (Exception e) {
        return null
    }
}

def newer = { String x, String y -> y == null || new ComparableVersion(x) > new ComparableVersion(y) }
def want = [:]        // g:a -> highest requested version
def cons = [:]        // g:a -> highest constraint version
def done = [:]        // g:a -> [version, files]
def deps = [:]        // g:a:v -> dependency list of that version

def request
request = { String ga, String v, boolean constraint ->
    if (!v || skipGroups.contains(ga.split(':')[0])) return
    def m = constraint ? cons : want
    if (newer(v, m[ga])) m[ga] = v
}

// Reads one module version: returns [files, [[ga, v, isConstraint]...]]
def readModule
readModule = { String g, String a, String v ->
    def mod = fetch(repoSystem, repoSession, repos, g, a, v, null, 'module')
    if (mod != null) {
        def json = new JsonSlurper().parse(mod)
        def vs = json.variants.findAll { var ->
            def at = var.attributes ?: [:]
            (at['org.gradle.category'] ?: 'library') == 'library' &&
                at['org.gradle.usage'] in ['java-runtime', 'java-api'] &&
                (at['org.jetbrains.kotlin.platform.type'] ?: 'androidJvm') in ['androidJvm', 'jvm']
        }
        def rank = { var ->
            def at = var.attributes
            (at['org.jetbrains.kotlin.platform.type'] == 'jvm' ? 2 : 0) + (at['org.gradle.usage'] == 'java-runtime' ? 0 : 1)
        }
        def chosen = vs.min { rank(it) }
        if (chosen == null) return [[], []]
        if (chosen['available-at']) {
            def to = chosen['available-at']
            return [[], [["${to.group}:${to.module}", to.version, false]]]
        }
        def out = []
        chosen.dependencies?.each { d ->
            if ((d.attributes ?: [:])['org.gradle.category'] in ['platform', 'enforced-platform']) return
            def ver = d.version?.strictly ?: d.version?.requires ?: d.version?.prefers
            out << ["${d.group}:${d.module}", ver, false]
        }
        chosen.dependencyConstraints?.each { d ->
            out << ["${d.group}:${d.module}", d.version?.strictly ?: d.version?.requires, true]
        }
        def files = chosen.files.collect { f ->
            def name = f.url.toString()
            def ext = name.substring(name.lastIndexOf('.') + 1)
            def stem = "${a}-${v}"
            def cls = name.startsWith(stem + '-') ? name.substring(stem.length() + 1, name.lastIndexOf('.')) : null
            fetch(repoSystem, repoSession, repos, g, a, v, cls, ext)
        }.findAll { it != null }
        return [files, out]
    }
    def pom = fetch(repoSystem, repoSession, repos, g, a, v, null, 'pom')
    if (pom == null) throw new RuntimeException("android-libs: cannot resolve $g:$a:$v")
    def x = new groovy.xml.XmlSlurper().parse(pom)
    def packaging = x.packaging.text() ?: 'jar'
    def ext = packaging == 'aar' ? 'aar' : 'jar'
    def out = []
    x.dependencies.dependency.each { d ->
        def scope = d.scope.text() ?: 'compile'
        if (!(scope in ['compile', 'runtime']) || d.optional.text() == 'true') return
        def ver = d.version.text().replaceAll(/[\[\]()]/, '').replace('${project.version}', v)
        if (ver.contains('$') || ver.contains(',')) return
        out << ["${d.groupId.text()}:${d.artifactId.text()}", ver, false]
    }
    def f = fetch(repoSystem, repoSession, repos, g, a, v, null, ext) ?: fetch(repoSystem, repoSession, repos, g, a, v, null, ext == 'aar' ? 'jar' : 'aar')
    return [[f].findAll { it != null }, out]
}

project.properties['android.libs'].trim().split(/\s+/).each { c ->
    def p = c.split(':')
    request("${p[0]}:${p[1]}", p[2], false)
}
boolean changed = true
while (changed) {
    changed = false
    for (ga in new ArrayList(want.keySet())) {
        def v = want[ga]
        if (cons[ga] && newer(cons[ga], v)) v = cons[ga]
        if (done[ga]?.getAt(0) == v) continue
        def (g, a) = ga.split(':')
        def key = "$ga:$v"
        if (!deps.containsKey(key)) deps[key] = readModule(g, a, v)
        def (files, ds) = deps[key]
        done[ga] = [v, files]
        ds.each { d -> request(d[0], d[1], d[2]) }
        changed = true
    }
}

// 2. unpack the AARs, add the jars
def aarDir = new File(target, 'aar')
def aars = []   // [dir]
def jars = []
def addAar = { String id, File aar ->
    def dir = new File(aarDir, id)
    if (!new File(dir, '.done').exists()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(aar).withCloseable { z ->
            z.entries().each { e ->
                if (e.directory) return
                def n = e.name
                if (n == 'classes.jar' || n.startsWith('libs/') && n.endsWith('.jar') || n.startsWith('res/') ||
                        n == 'AndroidManifest.xml' || n == 'R.txt') {
                    def out = new File(dir, n); out.parentFile.mkdirs()
                    z.getInputStream(e).withCloseable { i -> out.withOutputStream { it << i } }
                }
            }
        }
        new File(dir, '.done').text = ''
    }
    aars << dir
    if (new File(dir, 'classes.jar').exists()) jars << [id, new File(dir, 'classes.jar')]
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each { jars << [id + '-' + it.name, it] }
}
done.each { ga, vf ->
    vf[1].each { File f ->
        def id = ga.replace(':', '_') + '_' + vf[0]
        if (f.name.endsWith('.aar')) addAar(id, f) else jars << [id + '_' + f.name, f]
    }
}
project.artifacts.findAll { it.type == 'aar' && !done.containsKey("${it.groupId}:${it.artifactId}".toString()) }.each {
    addAar("${it.groupId}_${it.artifactId}_${it.version}", it.file)
}
jars.each { j ->
    def d = new Dependency()
    d.groupId = 'android-libs'; d.artifactId = j[0].replaceAll(/[^A-Za-z0-9_.-]/, '_'); d.version = '0'
    d.scope = 'system'; d.systemPath = j[1].absolutePath
    project.dependencies.add(d)
}
project.setResolvedArtifacts(null)
project.setDependencyArtifacts(null)

// 3. resources: aapt v1 needs fixed copies of the AARs' values files
def resDirs = []
aars.each { dir ->
    def res = new File(dir, 'res')
    if (!res.directory) return
    def fixed = new File(dir, 'res-fixed')
    if (!fixed.exists()) {
        res.eachFileRecurse { f ->
            if (f.directory) return
            def out = new File(fixed, f.path.substring(res.path.length()))
            out.parentFile.mkdirs()
            if (f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
                out.text = f.getText('UTF-8')
                    .replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                    .replaceAll(/<attr\s+name="android:lStar"\s*\/>/, '')
            } else {
                out.bytes = f.bytes
            }
        }
    }
    resDirs << fixed
}
def gen = new File(target, 'aapt'); gen.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', manifest.path, '-I', project.properties['framework.res'],
           '-S', new File(base, 'src/main/res').path]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-F', apk.path, '-J', gen.path, '--output-text-symbols', gen.path]
def proc = cmd.execute()
def err = new StringBuffer(); proc.consumeProcessErrorStream(err); proc.consumeProcessOutputStream(new StringBuffer())
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

// 4. R classes of the libraries, with aapt's final ids
def ids = [:]   // "type name" -> [javaType, value]
new File(gen, 'R.txt').eachLine { l ->
    def m = l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/
    if (m) ids["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def rRoot = new File(target, 'generated-sources/android-r')
rRoot.deleteDir()
def byPkg = [:]
aars.each { dir ->
    def rtxt = new File(dir, 'R.txt'); def man = new File(dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !man.exists() || rtxt.length() == 0) return
    def pkg = new groovy.xml.XmlSlurper().parse(man).@package.text()
    def set = byPkg.computeIfAbsent(pkg) { new TreeMap<String, TreeSet<String>>() }
    rtxt.eachLine { l ->
        def m = l =~ /^(int\[\]|int) (\w+) (\w+) /
        if (m && ids.containsKey("${m[0][2]} ${m[0][3]}".toString())) set.computeIfAbsent(m[0][2]) { new TreeSet() } << m[0][3]
    }
}
byPkg.each { pkg, types ->
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    types.each { type, names ->
        sb << "  public static final class $type {\n"
        names.each { n ->
            def (jt, val) = ids["$type $n".toString()]
            sb << "    public static final $jt $n = ${jt == 'int[]' ? 'new int[]' : ''}$val;\n"
        }
        sb << "  }\n"
    }
    sb << "}\n"
    def f = new File(rRoot, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs(); f.text = sb.toString()
}
project.addCompileSourceRoot(rRoot.path)

// 5. Robolectric: merged manifest (app + the libraries' activities) and test_config.properties
def appMan = manifest.getText('UTF-8')
def acts = new StringBuilder()
aars.each { dir ->
    def man = new File(dir, 'AndroidManifest.xml')
    if (!man.exists()) return
    def x = new groovy.xml.XmlSlurper().parse(man).declareNamespace(android: 'http://schemas.android.com/apk/res/android')
    def pkg = x.@package.text()
    x.application.activity.each { a ->
        def name = a.'@android:name'.text()
        if (name.startsWith('.')) name = pkg + name
        acts << "    <activity android:name=\"$name\" android:exported=\"${a.'@android:exported'.text() ?: 'true'}\"/>\n"
    }
}
def merged = new File(target, 'robolectric/AndroidManifest.xml'); merged.parentFile.mkdirs()
merged.setText(appMan.replaceFirst(/<\/application>/, java.util.regex.Matcher.quoteReplacement(acts.toString()) + '  </application>'), 'UTF-8')
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = merged.absolutePath
props['android_resource_apk'] = apk.absolutePath
props['android_custom_package'] = 'com.albezo.agriquery'
cfg.withWriter { props.store(it, 'written by android-libs.groovy') }
log.info("android-libs: ${done.size()} modules, ${aars.size()} AARs, ${byPkg.size()} R classes")
