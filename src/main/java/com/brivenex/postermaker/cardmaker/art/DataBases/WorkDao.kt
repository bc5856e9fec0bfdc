/*
 * Declares an ORMLite DAO for WorkDetails rows keyed by Int, adding two lookups that can throw
 * SQLException.
 */
package com.brivenex.postermaker.cardmaker.art.DataBases

import com.j256.ormlite.dao.Dao
import java.sql.SQLException

interface WorkDao : Dao<WorkDetails, Int> {

    @Throws(SQLException::class)
    fun getAllworkList(): MutableList<WorkDetails>

    @Throws(SQLException::class)
    fun getWork(workId: String) : List<WorkDetails>
}
