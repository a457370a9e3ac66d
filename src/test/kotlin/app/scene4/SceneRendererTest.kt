package app.scene4

import app.city.KyotoScene
import app.code.ui.PixelCanvas
import app.util.Pair2
import org.junit.Assert.assertNotEquals
import org.junit.Test

/** The city scene shows a task's feature while its (key, flag) entry is set: an open book on the shelf for "read". */
class SceneRendererTest {
    private fun frame(items: List<Any>): IntArray {
        val renderer = SceneRenderer(KyotoScene.INSTANCE)
        renderer.items = items
        val fb = PixelCanvas(216, 468, 2)
        renderer.render(fb, 3.0, 12.0, null)
        return fb.pixels
    }

    @Test
    fun aSetReadEntryPutsTheBookOnTheShelf() {
        val book = 86 * 216 + 60
        assertNotEquals(frame(emptyList())[book], frame(listOf(Pair2("read", true)))[book])
    }
}
