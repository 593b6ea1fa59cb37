/*
 * Wraps a list of Tenant records, tenantList, as one response object.
 */
package com.melrazo.benjohnson.tootootandroid.api

import java.util.ArrayList

data class TenantSearchResponse(val tenantList: ArrayList<Tenant>){}
