/*
 * Declares the nine Onest font weights of the common source set as extension properties on
 * Res.font. Each getter reads a private holder object, whose lazy delegate builds the FontResource
 * through its init function on first read and returns that same instance afterwards. Each init
 * function pairs a key of the form font:<name> with one .ttf path under composeResources. Adding a
 * weight therefore takes a holder property, a getter and an init function together.
 */
package eltafen.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.ResourceItem

/**
 * The lazy properties leave each FontResource unbuilt until its getter is first read; the default
 * lazy mode is synchronized, so concurrent first reads still build one instance.
 */
private object CommonMainFont0 {
  public val onest_black: FontResource by 
      lazy { init_onest_black() }

  public val onest_bold: FontResource by 
      lazy { init_onest_bold() }

  public val onest_extraBold: FontResource by 
      lazy { init_onest_extraBold() }

  public val onest_extraLight: FontResource by 
      lazy { init_onest_extraLight() }

  public val onest_light: FontResource by 
      lazy { init_onest_light() }

  public val onest_medium: FontResource by 
      lazy { init_onest_medium() }

  public val onest_regular: FontResource by 
      lazy { init_onest_regular() }

  public val onest_semiBold: FontResource by 
      lazy { init_onest_semiBold() }

  public val onest_thin: FontResource by 
      lazy { init_onest_thin() }
}

/**
 * Internal, so the accessors are visible only inside this module, while the holder stays private
 * to the file.
 */
internal val Res.font.onest_black: FontResource
  get() = CommonMainFont0.onest_black

/**
 * The item has no qualifiers, so this one file is used whatever the locale, theme or density; the
 * key and the file name share the same stem.
 */
private fun init_onest_black(): FontResource = FontResource(
  "font:onest_black",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_black.ttf", -1, -1),
    )
)

internal val Res.font.onest_bold: FontResource
  get() = CommonMainFont0.onest_bold

private fun init_onest_bold(): FontResource = FontResource(
  "font:onest_bold",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_bold.ttf", -1, -1),
    )
)

internal val Res.font.onest_extraBold: FontResource
  get() = CommonMainFont0.onest_extraBold

private fun init_onest_extraBold(): FontResource = FontResource(
  "font:onest_extraBold",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_extraBold.ttf", -1, -1),
    )
)

internal val Res.font.onest_extraLight: FontResource
  get() = CommonMainFont0.onest_extraLight

private fun init_onest_extraLight(): FontResource = FontResource(
  "font:onest_extraLight",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_extraLight.ttf", -1, -1),
    )
)

internal val Res.font.onest_light: FontResource
  get() = CommonMainFont0.onest_light

private fun init_onest_light(): FontResource = FontResource(
  "font:onest_light",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_light.ttf", -1, -1),
    )
)

internal val Res.font.onest_medium: FontResource
  get() = CommonMainFont0.onest_medium

private fun init_onest_medium(): FontResource = FontResource(
  "font:onest_medium",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_medium.ttf", -1, -1),
    )
)

internal val Res.font.onest_regular: FontResource
  get() = CommonMainFont0.onest_regular

private fun init_onest_regular(): FontResource = FontResource(
  "font:onest_regular",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_regular.ttf", -1, -1),
    )
)

internal val Res.font.onest_semiBold: FontResource
  get() = CommonMainFont0.onest_semiBold

private fun init_onest_semiBold(): FontResource = FontResource(
  "font:onest_semiBold",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_semiBold.ttf", -1, -1),
    )
)

internal val Res.font.onest_thin: FontResource
  get() = CommonMainFont0.onest_thin

/**
 * The path is a plain string, so a mismatch with the file on disk shows up only when the font is
 * loaded, not when the code compiles.
 */
private fun init_onest_thin(): FontResource = FontResource(
  "font:onest_thin",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/font/onest_thin.ttf", -1, -1),
    )
)
