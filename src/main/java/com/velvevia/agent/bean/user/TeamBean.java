/*
 * Plain mutable record: an id, a team_name string, an is_select flag.
 */
package com.velvevia.agent.bean.user;

public class TeamBean {
    public int id;
    public String team_name;
    public boolean is_select;
}
