/*
 * Declares no members of its own beyond those of BaseData.
 */
package app.stats.converters;

public class StatsBaseData extends BaseData {

}
