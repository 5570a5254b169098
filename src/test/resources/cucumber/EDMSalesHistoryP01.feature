@test_flow
Feature: EDM sales history P01
  Scenario: The sales of plant P01 go into the history
    Given path "/edm/sales" has rows:
      | id | plant | product | qty |
      | 1  | P01   | p1      | 5   |
      | 2  | P02   | p1      | 7   |
    And path "/edm/saleshistory" has rows:
      | id |
    When curation "flow/edmSales.xml" runs with "flow/edmSalesHistoryP01.drl"
    Then path "/edm/saleshistory" has rows:
      | id | product | qty |
      | 1  | p1      | 5   |
