/*
 * Orders tenants by ascending `locationDistance`; `compareValues` places null distances before any
 * number.
 */
package com.melrazo.benjohnson.tootootandroid.fragment.selectTenant

import com.melrazo.benjohnson.tootootandroid.api.Tenant

class TenantDistanceComparator : Comparator<Tenant> {
    override fun compare(o1: Tenant, o2: Tenant): Int {
        return compareValues(o1.locationDistance, o2.locationDistance)
    }
}
