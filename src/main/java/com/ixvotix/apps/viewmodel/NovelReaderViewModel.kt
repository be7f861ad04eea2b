package com.ixvotix.apps.viewmodel
