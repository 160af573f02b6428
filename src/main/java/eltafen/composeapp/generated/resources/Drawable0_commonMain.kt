/*
 * Declares the three drawable resources of the common source set as extension properties on
 * Res.drawable. Each is backed by a lazily built DrawableResource in a private holder object. A
 * getter reads the holder, whose lazy delegate calls the matching init function on first read
 * only, so every later read returns that same instance.
 */
package eltafen.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ResourceItem

private object CommonMainDrawable0 {
  public val ic_dropdown_meleto: DrawableResource by 
      lazy { init_ic_dropdown_meleto() }

  public val icon_png: DrawableResource by 
      lazy { init_icon_png() }

  public val icon_smallest: DrawableResource by 
      lazy { init_icon_smallest() }
}

internal val Res.drawable.ic_dropdown_meleto: DrawableResource
  get() = CommonMainDrawable0.ic_dropdown_meleto

/**
 * Built with an empty qualifier set, so one file under composeResources serves every locale, theme
 * and density.
 */
private fun init_ic_dropdown_meleto(): DrawableResource = DrawableResource(
  "drawable:ic_dropdown_meleto",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/drawable/ic_dropdown_meleto.xml", -1, -1),
    )
)

internal val Res.drawable.icon_png: DrawableResource
  get() = CommonMainDrawable0.icon_png

private fun init_icon_png(): DrawableResource = DrawableResource(
  "drawable:icon_png",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/drawable/icon_png.png", -1, -1),
    )
)

internal val Res.drawable.icon_smallest: DrawableResource
  get() = CommonMainDrawable0.icon_smallest

private fun init_icon_smallest(): DrawableResource = DrawableResource(
  "drawable:icon_smallest",
    setOf(
      ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/drawable/icon_smallest.png", -1, -1),
    )
)
