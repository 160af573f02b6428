/*
 * Builds the app's Material typography on a font family made from bundled font resources, one per
 * weight; both functions are composable because the resource-based Font loader must run inside
 * composition.
 */
package ui.theme

import androidx.compose.material.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import eltafen.composeapp.generated.resources.Res
import eltafen.composeapp.generated.resources.onest_black
import eltafen.composeapp.generated.resources.onest_bold
import eltafen.composeapp.generated.resources.onest_extraBold
import eltafen.composeapp.generated.resources.onest_extraLight
import eltafen.composeapp.generated.resources.onest_light
import eltafen.composeapp.generated.resources.onest_medium
import eltafen.composeapp.generated.resources.onest_regular
import eltafen.composeapp.generated.resources.onest_semiBold
import eltafen.composeapp.generated.resources.onest_thin

import org.jetbrains.compose.resources.Font

/**
 * Only the default family is replaced, so every Material text style keeps its own size and weight
 * and takes the matching face from this family.
 */
@Composable
fun MeletoTypography() = Typography(
    defaultFontFamily = MeletoFontFamily(),
)

/**
 * The nine entries cover weights 100 through 900, so a request such as FontWeight.W600 resolves to
 * onest_semiBold.
 */
@Composable
fun MeletoFontFamily() = FontFamily(
    Font(Res.font.onest_black, FontWeight.Black),
    Font(Res.font.onest_bold, FontWeight.Bold),
    Font(Res.font.onest_extraBold, FontWeight.ExtraBold),
    Font(Res.font.onest_extraLight, FontWeight.ExtraLight),
    Font(Res.font.onest_light, FontWeight.Light),
    Font(Res.font.onest_medium, FontWeight.Medium),
    Font(Res.font.onest_regular, FontWeight.Normal),
    Font(Res.font.onest_semiBold, FontWeight.SemiBold),
    Font(Res.font.onest_thin, FontWeight.Thin),
)
