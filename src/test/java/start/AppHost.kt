/*
 * Runs the app by hand under Robolectric and prints what each screen shows. main puts its
 * arguments in the start.args property and runs AppHost through JUnit, whose one test reads them
 * back. run() fakes the device memory, creates the manifest's providers and builds the launch
 * intent or one from the arguments. It then starts that screen, idles the looper 3 s, prints the
 * visible texts and saves a PNG. It then follows the first intent aimed at the app's own package,
 * for up to eight screens, and exits 0 only if the JUnit run succeeded.
 */
package start

import android.app.Activity
import android.app.ActivityManager
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** Creates each content provider that the manifest declares, as the system does before the first screen. */
fun createProviders() = RuntimeEnvironment.getApplication().run {
    // providers is null when the manifest declares none, which orEmpty turns into no work; each
    // class is loaded by name and registered under its authority.
    packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
        @Suppress("UNCHECKED_CAST")
        Robolectric.setupContentProvider(Class.forName(it.name) as Class<ContentProvider>, it.authority)
    }
}

/**
 * Starts the app with Robolectric as its host, as the system would: no test, and not run by the
 * test command. Arguments: [activity class] [action=...] [key=value extras, ints as key:int=1].
 * It follows each screen that a screen starts and prints the texts each one shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        // The device's memory, as a phone would report it
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 }
        )
        createProviders()
        // Splitting on single spaces means no argument can contain a space; an unset property
        // gives no arguments.
        val args = System.getProperty("start.args").orEmpty().split(' ').filter { it.isNotEmpty() }
        var intent: Intent? = if (args.isEmpty()) {
            // Null if the app has no launcher activity, and then the loop runs no screen.
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent().setClassName(app, args[0]).also { intent ->
                for (arg in args.drop(1)) {
                    // An argument without '=' gives one part, and the destructuring then throws,
                    // which fails the run.
                    val (key, value) = arg.split('=', limit = 2)
                    when {
                        key == "action" -> intent.action = value
                        // For example, count:int=3 puts the Int 3 under count, and a non-number
                        // throws NumberFormatException; flag:bool=yes gives false, since toBoolean
                        // is true only for "true" in any case.
                        key.endsWith(":int") -> intent.putExtra(key.removeSuffix(":int"), value.toInt())
                        key.endsWith(":bool") -> intent.putExtra(key.removeSuffix(":bool"), value.toBoolean())
                        else -> intent.putExtra(key, value)
                    }
                }
            }
        }
        var screens = 0
        // The increment comes first, so the first screen is number 1; the cap of eight stops two
        // screens that open each other from looping forever.
        while (intent != null && screens++ < 8) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Three seconds of looper time let posted and delayed work run before the texts are
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            println("== ${cls.name}")
            val root = activity.window.decorView
            texts(root).forEach { println("   $it") }
            // For example, target/screens/1-<simple name>.png, relative to the working directory.
            snapshot(root, "target/screens/$screens-${cls.simpleName}.png")
            // Pops started intents until one names this package; intents to other packages, or
            // with no component, are skipped, and when none are left the walk ends.
            intent = generateSequence { shadowOf(activity).nextStartedActivity }
                .firstOrNull { it.component?.packageName == app.packageName }
        }
    }

    /**
     * Walks depth-first in child order, and a view that is not VISIBLE hides its whole subtree;
     * TextView subclasses count, and blank texts are dropped.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun snapshot(view: View, path: String) {
        try {
            // A view that was never laid out has zero size, and createBitmap would throw on it.
            if (view.width == 0 || view.height == 0) return
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File(path).apply { parentFile?.mkdirs() }.outputStream().use {
                // PNG is lossless, so the quality value 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Throwable) {
            println("   (no picture: ${e.javaClass.simpleName})")
        }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // A system property is used because JUnit creates AppHost itself and passes run() no
            // arguments.
            System.setProperty("start.args", args.joinToString(" "))
            val result = JUnitCore.runClasses(AppHost::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
