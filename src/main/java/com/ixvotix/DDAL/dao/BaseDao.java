package com.ixvotix.DDAL.dao;

/**
 * Common type of the older response models (DAOStory, DAOStoryList, ...), filled from the JSON of
 * an answer by hand or by Gson.
 */
public class BaseDao {
}
