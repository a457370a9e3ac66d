// Stands in for: androidx.compose.material3.MaterialThemeKt under its short name (w0.m1_2, written
// app.ui5.m1_2): a = MaterialTheme(colorScheme, shapes, typography, content), each as the app's
// compiled code holds it (w0.BarTheme / w0.K_2, w0.F2_2, w0.z3_2); the content may be any
// composable lambda (the compiled ComposableLambda returns Object).
@file:JvmName("m1_2")

package w0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun a(colorScheme: BarTheme, shapes: F2_2, typography: z3_2, content: @Composable () -> Any?) {
    MaterialTheme(colorScheme.scheme, shapes.shapes, typography.typography) { content() }
}
