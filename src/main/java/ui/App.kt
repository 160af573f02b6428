package ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.navigator.Navigator
import di.initKoin
import ui.screen.start.StartScreen
import ui.theme.MeletoTypography

@Composable
fun App() {
    // Remembered, so Koin starts once, ahead of the navigator's root screen, however often App
    // recomposes.
    remember { initKoin() }

    val typography = MeletoTypography()

    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            primary = Color(0xFF7968F8),
            primaryVariant = Color(0xFFEBEBF4),
            secondary = Color(0xFF4F3ED5),
        ),
        typography = typography,
    ) {
        // StartScreen is the root of the navigation stack.
        Navigator(StartScreen())
    }
}
