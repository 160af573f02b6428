package ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.navigator.Navigator
import di.initKoin
import ui.screen.start.StartScreen
import ui.theme.MeletoTypography

@Composable
fun App() {
    // Called during composition, so it runs again whenever App recomposes, ahead of the
    // navigator's root screen.
    initKoin()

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
