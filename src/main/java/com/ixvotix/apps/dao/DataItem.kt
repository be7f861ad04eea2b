/*
 * Gson model for one content item with nested engagements, settings, state and member objects.
 */
package com.ixvotix.apps.dao

import com.google.gson.annotations.SerializedName

/**
 * sellingContent, suggestType and currentPack are typed Any, so Gson fills them with generic maps,
 * lists or primitives matching the JSON.
 */
data class DataItem(

	@SerializedName("id")
	val id: Int,

	@SerializedName("title")
	val title: String,

	@SerializedName("updated_at")
	val updateAt: String,

	@SerializedName("pack_id")
	val packId: Int,

	@SerializedName("engagements")
	val engagements: Engagements,

	@SerializedName("settings")
	val settings: Settings,

	@SerializedName("state")
	val state: State,

	@SerializedName("body")
	val body: String,

	@SerializedName("selling_content")
	val sellingContent: Any,

	@SerializedName("access_type")
	val accessType: String,

	@SerializedName("suggest_type")
	val suggestType: Any,

	@SerializedName("current_pack")
	val currentPack: Any,

	@SerializedName("member")
	val member: Member
)
