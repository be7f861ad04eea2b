package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName as JsonField

/**
 * The three fields typed Any stay untyped, so callers must cast them before use.
 */
data class DataItem(

	@JsonField("id")
	val id: Int,

	@JsonField("title")
	val title: String,

	@JsonField("updated_at")
	val updateAt: String,

	@JsonField("pack_id")
	val packId: Int,

	@JsonField("engagements")
	val engagements: Engagements,

	@JsonField("settings")
	val settings: Settings,

	@JsonField("state")
	val state: State,

	@JsonField("body")
	val body: String,

	@JsonField("selling_content")
	val sellingContent: Any,

	@JsonField("access_type")
	val accessType: String,

	@JsonField("suggest_type")
	val suggestType: Any,

	@JsonField("current_pack")
	val currentPack: Any,

	@JsonField("member")
	val member: Member
)
