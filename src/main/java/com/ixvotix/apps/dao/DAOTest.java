/*
 * Gson-mapped data object whose two fields bind to JSON keys a and b.
 */
package com.ixvotix.apps.dao;

import com.ixvotix.DDAL.dao.BaseDao;
import com.google.gson.annotations.SerializedName;

public class DAOTest extends BaseDao {
	@SerializedName("a")
	public int a;
	@SerializedName("b")
	public String b;
}
