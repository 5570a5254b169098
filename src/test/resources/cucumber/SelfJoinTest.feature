@test_flow_selfjoin
Feature: Self join
  Scenario: Each employee with their manager's name
    Given path "/self/employee" has rows:
      | id | name | manager |
      | e1 | Ann  | e0      |
      | e2 | Bob  | e1      |
    And path "/self/report" has rows:
      | id |
    When curation "flow/selfJoin.xml" runs with "flow/selfJoin.drl"
    Then path "/self/report" has rows:
      | id | name | manager |
      | e2 | Bob  | Ann     |
