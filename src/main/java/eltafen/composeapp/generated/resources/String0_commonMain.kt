/*
 * Maps string keys to byte ranges inside one compiled strings file, strings.commonMain.cvr, so
 * Compose Multiplatform resources can load the text on demand. Every init_ function builds a
 * StringResource whose id is its key prefixed with "string:" and whose single ResourceItem carries
 * an empty qualifier set, the file path, a byte offset and a byte length. CommonMainString0 holds
 * one lazy property per key, so an init_ function runs only on the first read of its property, and
 * that result is cached. Extension properties on Res.string forward to those lazy properties, and
 * reading one of them is how callers enter this file.
 */
package eltafen.composeapp.generated.resources

import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * Holds the StringResource instances behind lazy delegates. The object is private to this file, so
 * only accessors declared here can read it. Reading one property does not build the others,
 * because each delegate starts its own init_ call on first access.
 */
private object CommonMainString0 {
  /**
   * The first read calls init_action_got_it_change_later under Kotlin's default synchronized lazy
   * mode, so concurrent first reads still build a single instance. Later reads return that same
   * object.
   */
  public val action_got_it_change_later: StringResource by 
      lazy { init_action_got_it_change_later() }

  public val app_name: StringResource by 
      lazy { init_app_name() }

  public val btn_cancel_meleto: StringResource by 
      lazy { init_btn_cancel_meleto() }

  public val btn_login_meleto: StringResource by 
      lazy { init_btn_login_meleto() }

  public val btn_ok_meleto: StringResource by 
      lazy { init_btn_ok_meleto() }

  public val hint_back_meleto: StringResource by 
      lazy { init_hint_back_meleto() }

  public val hint_login_email_meleto: StringResource by 
      lazy { init_hint_login_email_meleto() }

  public val hint_login_password_hide_meleto: StringResource by 
      lazy { init_hint_login_password_hide_meleto() }

  public val hint_login_password_meleto: StringResource by 
      lazy { init_hint_login_password_meleto() }

  public val hint_login_password_show_meleto: StringResource by 
      lazy { init_hint_login_password_show_meleto() }

  public val hint_login_phone_meleto: StringResource by 
      lazy { init_hint_login_phone_meleto() }

  public val label_login_by_email_meleto: StringResource by 
      lazy { init_label_login_by_email_meleto() }

  public val label_login_by_phone_meleto: StringResource by 
      lazy { init_label_login_by_phone_meleto() }

  public val label_new_version_download_meleto: StringResource by 
      lazy { init_label_new_version_download_meleto() }

  public val label_new_version_error_meleto: StringResource by 
      lazy { init_label_new_version_error_meleto() }

  public val label_new_version_meleto: StringResource by 
      lazy { init_label_new_version_meleto() }

  public val label_program_type_meleto: StringResource by 
      lazy { init_label_program_type_meleto() }

  public val label_program_version_meleto: StringResource by 
      lazy { init_label_program_version_meleto() }

  public val label_version_type_dev_meleto: StringResource by 
      lazy { init_label_version_type_dev_meleto() }

  public val label_version_type_prod_meleto: StringResource by 
      lazy { init_label_version_type_prod_meleto() }

  public val loading_browser_data_meleto: StringResource by 
      lazy { init_loading_browser_data_meleto() }

  public val menu_about_meleto: StringResource by 
      lazy { init_menu_about_meleto() }

  public val menu_exit_meleto: StringResource by 
      lazy { init_menu_exit_meleto() }

  public val menu_send_notification_meleto: StringResource by 
      lazy { init_menu_send_notification_meleto() }

  public val text_notification_meleto: StringResource by 
      lazy { init_text_notification_meleto() }

  public val text_welcome_meleto: StringResource by 
      lazy { init_text_welcome_meleto() }

  public val title_error_meleto: StringResource by 
      lazy { init_title_error_meleto() }

  public val title_login_meleto: StringResource by 
      lazy { init_title_login_meleto() }

  public val title_notification_meleto: StringResource by 
      lazy { init_title_notification_meleto() }

  /**
   * Adding a key means a property here and an init_ function below, with the id and key matching.
   * A Res.string extension is also needed to reach it from outside the file.
   */
  public val title_success_meleto: StringResource by 
      lazy { init_title_success_meleto() }
}

/**
 * The getter stores nothing itself and reads through CommonMainString0 on every call. Repeated
 * calls therefore return the one cached StringResource rather than building a new one.
 */
internal val Res.string.action_got_it_change_later: StringResource
  get() = CommonMainString0.action_got_it_change_later

/**
 * Written after title_success_meleto in the .cvr file, so the offsets of the other entries stay.
 */
private fun init_action_got_it_change_later(): StringResource = StringResource(
  id = "string:action_got_it_change_later", 
  key = "action_got_it_change_later", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 2145, 62),
  ), 
)

/**
 * Reading Res.string.app_name calls this getter. The first read triggers init_app_name, and later
 * reads return the cached value.
 */
internal val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * The item starts at offset 10 with size 24, so it covers bytes 10 through 33 of the .cvr file.
 * The empty qualifier set makes this the only variant, with no locale or theme to match against.
 */
private fun init_app_name(): StringResource = StringResource(
  id = "string:app_name", 
  key = "app_name", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 10, 24),
  ), 
)

internal val Res.string.btn_cancel_meleto: StringResource
  get() = CommonMainString0.btn_cancel_meleto

/**
 * app_name's range ends just before byte 10 + 24 = 34, and this range starts at 35 and runs 41
 * bytes to 75. Consecutive entries are one byte apart. Changing a size without moving the later
 * offsets would make those entries read across their neighbours' bytes.
 */
private fun init_btn_cancel_meleto(): StringResource = StringResource(
  id = "string:btn_cancel_meleto", 
  key = "btn_cancel_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 35, 41),
  ), 
)

/**
 * Offset 77 equals 35 + 41 + 1. The same step, previous offset plus previous size plus one, holds
 * for every pair of entries when they are sorted by offset.
 */
private fun init_btn_login_meleto(): StringResource = StringResource(
  id = "string:btn_login_meleto", 
  key = "btn_login_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 77, 40),
  ), 
)

internal val Res.string.btn_ok_meleto: StringResource
  get() = CommonMainString0.btn_ok_meleto

/**
 * 118 = 77 + 40 + 1, and the 25-byte range ends at 142, leaving 143 as the gap before
 * hint_back_meleto at 144.
 */
private fun init_btn_ok_meleto(): StringResource = StringResource(
  id = "string:btn_ok_meleto", 
  key = "btn_ok_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 118, 25),
  ), 
)

private fun init_hint_back_meleto(): StringResource = StringResource(
  id = "string:hint_back_meleto", 
  key = "hint_back_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 144, 40),
  ), 
)

private fun init_hint_login_email_meleto(): StringResource = StringResource(
  id = "string:hint_login_email_meleto", 
  key = "hint_login_email_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 185, 55),
  ), 
)

/**
 * The byte ranges follow the order of the init_ functions in this file, except
 * init_action_got_it_change_later. That is why hint_login_password_hide_meleto (241) sits before
 * hint_login_password_meleto (317), although the property list is not sorted that way.
 */
private fun init_hint_login_password_hide_meleto(): StringResource = StringResource(
  id = "string:hint_login_password_hide_meleto", 
  key = "hint_login_password_hide_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 241, 75),
  ), 
)

private fun init_hint_login_password_meleto(): StringResource = StringResource(
  id = "string:hint_login_password_meleto", 
  key = "hint_login_password_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 317, 50),
  ), 
)

/**
 * 368 = 317 + 50 + 1. This range covers bytes 368 through 446, so hint_login_phone_meleto begins
 * at 448.
 */
private fun init_hint_login_password_show_meleto(): StringResource = StringResource(
  id = "string:hint_login_password_show_meleto", 
  key = "hint_login_password_show_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 368, 79),
  ), 
)

private fun init_hint_login_phone_meleto(): StringResource = StringResource(
  id = "string:hint_login_phone_meleto", 
  key = "hint_login_phone_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 448, 67),
  ), 
)

private fun init_label_login_by_email_meleto(): StringResource = StringResource(
  id = "string:label_login_by_email_meleto", 
  key = "label_login_by_email_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 516, 51),
  ), 
)

private fun init_label_login_by_phone_meleto(): StringResource = StringResource(
  id = "string:label_login_by_phone_meleto", 
  key = "label_login_by_phone_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 568, 55),
  ), 
)

internal val Res.string.label_new_version_download_meleto: StringResource
  get() = CommonMainString0.label_new_version_download_meleto

/**
 * 624 + 133 + 1 = 758, which is the offset of label_new_version_error_meleto below. Editing this
 * size alone would shift where that entry should start.
 */
private fun init_label_new_version_download_meleto(): StringResource = StringResource(
  id = "string:label_new_version_download_meleto", 
  key = "label_new_version_download_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 624, 133),
  ), 
)

internal val Res.string.label_new_version_error_meleto: StringResource
  get() = CommonMainString0.label_new_version_error_meleto

private fun init_label_new_version_error_meleto(): StringResource = StringResource(
  id = "string:label_new_version_error_meleto", 
  key = "label_new_version_error_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 758, 138),
  ), 
)

internal val Res.string.label_new_version_meleto: StringResource
  get() = CommonMainString0.label_new_version_meleto

/**
 * This range spans 897 through 1108, and the following entry starts at 897 + 212 + 1 = 1110.
 */
private fun init_label_new_version_meleto(): StringResource = StringResource(
  id = "string:label_new_version_meleto", 
  key = "label_new_version_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 897, 212),
  ), 
)

internal val Res.string.label_program_type_meleto: StringResource
  get() = CommonMainString0.label_program_type_meleto

private fun init_label_program_type_meleto(): StringResource = StringResource(
  id = "string:label_program_type_meleto", 
  key = "label_program_type_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1110, 45),
  ), 
)

internal val Res.string.label_program_version_meleto: StringResource
  get() = CommonMainString0.label_program_version_meleto

private fun init_label_program_version_meleto(): StringResource = StringResource(
  id = "string:label_program_version_meleto", 
  key = "label_program_version_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1156, 56),
  ), 
)

internal val Res.string.label_version_type_dev_meleto: StringResource
  get() = CommonMainString0.label_version_type_dev_meleto

/**
 * 1213 = 1156 + 56 + 1, continuing the one-byte step from label_program_version_meleto.
 */
private fun init_label_version_type_dev_meleto(): StringResource = StringResource(
  id = "string:label_version_type_dev_meleto", 
  key = "label_version_type_dev_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1213, 81),
  ), 
)

internal val Res.string.label_version_type_prod_meleto: StringResource
  get() = CommonMainString0.label_version_type_prod_meleto

private fun init_label_version_type_prod_meleto(): StringResource = StringResource(
  id = "string:label_version_type_prod_meleto", 
  key = "label_version_type_prod_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1295, 62),
  ), 
)

internal val Res.string.loading_browser_data_meleto: StringResource
  get() = CommonMainString0.loading_browser_data_meleto

/**
 * At 243 bytes this is the largest range here, covering 1358 through 1600. The next entry starts
 * at 1358 + 243 + 1 = 1602.
 */
private fun init_loading_browser_data_meleto(): StringResource = StringResource(
  id = "string:loading_browser_data_meleto", 
  key = "loading_browser_data_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1358, 243),
  ), 
)

internal val Res.string.menu_about_meleto: StringResource
  get() = CommonMainString0.menu_about_meleto

private fun init_menu_about_meleto(): StringResource = StringResource(
  id = "string:menu_about_meleto", 
  key = "menu_about_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1602, 53),
  ), 
)

internal val Res.string.menu_exit_meleto: StringResource
  get() = CommonMainString0.menu_exit_meleto

/**
 * 1656 = 1602 + 53 + 1, and the 40-byte range ends at 1695, so menu_send_notification_meleto
 * starts at 1697.
 */
private fun init_menu_exit_meleto(): StringResource = StringResource(
  id = "string:menu_exit_meleto", 
  key = "menu_exit_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1656, 40),
  ), 
)

private fun init_menu_send_notification_meleto(): StringResource = StringResource(
  id = "string:menu_send_notification_meleto", 
  key = "menu_send_notification_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1697, 93),
  ), 
)

private fun init_text_notification_meleto(): StringResource = StringResource(
  id = "string:text_notification_meleto", 
  key = "text_notification_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1791, 76),
  ), 
)

/**
 * As in every init_ function here, the id is the key with a "string:" prefix. Renaming a key means
 * changing both values together.
 */
private fun init_text_welcome_meleto(): StringResource = StringResource(
  id = "string:text_welcome_meleto", 
  key = "text_welcome_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1868, 75),
  ), 
)

private fun init_title_error_meleto(): StringResource = StringResource(
  id = "string:title_error_meleto", 
  key = "title_error_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1944, 42),
  ), 
)

/**
 * 1987 = 1944 + 42 + 1, and this 38-byte range is the shortest among the ones after app_name's
 * group.
 */
private fun init_title_login_meleto(): StringResource = StringResource(
  id = "string:title_login_meleto", 
  key = "title_login_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 1987, 38),
  ), 
)

private fun init_title_notification_meleto(): StringResource = StringResource(
  id = "string:title_notification_meleto", 
  key = "title_notification_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 2026, 73),
  ), 
)

/**
 * The range covers bytes 2100 through 2143. init_action_got_it_change_later starts at 2100 + 44 +
 * 1 = 2145, so it holds the highest offset in the file although it comes first in source order.
 */
private fun init_title_success_meleto(): StringResource = StringResource(
  id = "string:title_success_meleto", 
  key = "title_success_meleto", 
  items = setOf(
    ResourceItem(setOf(), "composeResources/eltafen.composeapp.generated.resources/values/strings.commonMain.cvr", 2100, 44),
  ), 
)
